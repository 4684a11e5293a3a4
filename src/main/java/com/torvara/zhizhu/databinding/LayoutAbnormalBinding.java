/*
 * Wraps the inflated abnormal-state layout, whose root is a RelativeLayout, so callers reach it
 * through getRoot. Both inflate overloads build the view tree, optionally add it to the parent,
 * and hand the root to bind, which only checks for null and casts.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvara.zhizhu.R;

public final class LayoutAbnormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutAbnormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.layout_abnormal, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbnormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RelativeLayout.
    return new LayoutAbnormalBinding((RelativeLayout) rootView);
  }
}
