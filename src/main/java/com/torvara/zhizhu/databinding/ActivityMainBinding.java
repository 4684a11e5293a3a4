/*
 * Binds the main screen layout, whose FrameLayout root is also exposed as main. Both inflate
 * overloads load the layout and pass the root to bind. bind does no child lookups, so it only
 * casts the root.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvara.zhizhu.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  /**
   * Private, so instances come only from bind, which passes the same FrameLayout for both fields.
   */
  private ActivityMainBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the addView below needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // A single cast root fills both fields. A root that is not a FrameLayout throws
    // ClassCastException.
    return new ActivityMainBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
