/*
 * Binds the user fragment layout, exposing four LinearLayout entries and a ConstraintLayout
 * beneath a LinearLayout root. inflate creates the layout detached, appends it to the parent when
 * asked, and passes it to bind. bind resolves about, agreement, constraint, feedback and policy in
 * that order. It throws NullPointerException naming the first missing id's resource, so a binding
 * exists only when all five views are found.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;

public final class FragmentUserBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout policy;

  /**
   * about, agreement, feedback and policy are all LinearLayouts, so argument position is the only
   * link between each view and its field.
   */
  private FragmentUserBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout about, @NonNull final LinearLayout agreement, @NonNull final ConstraintLayout constraint, @NonNull final LinearLayout feedback, @NonNull final LinearLayout policy) {
    this.rootView = rootView;
    this.about = about;
    this.agreement = agreement;
    this.constraint = constraint;
    this.feedback = feedback;
    this.policy = policy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps bind working on the inflated root; parent must be non-null
    // if attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block exits at the first null lookup with id still set to that view; a layout
    // missing feedback and policy reports feedback.
    missingId: {
      id = R.id.about;
      final LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.agreement;
      final LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.constraint;
      final ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.feedback;
      final LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.policy;
      final LinearLayout policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentUserBinding((LinearLayout) rootView, about, agreement, constraint, feedback, policy);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
