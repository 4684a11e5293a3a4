/*
 * Wraps the quicken fragment layout, giving typed access to three text views, a ConstraintLayout
 * and a ProgressBar under a LinearLayout root. The layout is inflated detached and optionally
 * appended to the parent. bind then resolves cache, check, constraint, optimize and progress in
 * that order. The first id not found stops the search and is reported by resource name in a
 * NullPointerException; otherwise the private constructor stores all five views.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;

public final class FragmentQuickenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cache;

  @NonNull
  public final TextView check;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView optimize;

  @NonNull
  public final ProgressBar progress;

  /**
   * Views follow the field order; cache, check and optimize share the TextView type, so position
   * alone assigns them.
   */
  private FragmentQuickenBinding(@NonNull final LinearLayout rootView, @NonNull final TextView cache, @NonNull final TextView check, @NonNull final ConstraintLayout constraint, @NonNull final TextView optimize, @NonNull final ProgressBar progress) {
    this.rootView = rootView;
    this.cache = cache;
    this.check = check;
    this.constraint = constraint;
    this.optimize = optimize;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickenBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always false here, so bind gets the inflated root; a true attachToParent then
    // needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.fragment_quicken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickenBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before each lookup, so if check and progress are both missing, the message
    // names check.
    missingId: {
      id = R.id.cache;
      final TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.check;
      final TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.constraint;
      final ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.optimize;
      final TextView optimize = ViewBindings.findChildViewById(rootView, id);
      if (optimize == null) {
        break missingId;
      }

      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FragmentQuickenBinding((LinearLayout) rootView, cache, check, constraint, optimize, progress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing numeric id into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
