/*
 * Binds the feedback screen layout, which holds a text input, a submit button and a title bar
 * under a LinearLayout root. That root is also exposed as main. Callers either inflate the layout
 * or pass an existing root to bind. bind resolves content, navigation and submit in that order and
 * stops at the first one missing.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same LinearLayout that main holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final Button submit;

  /**
   * Private, so only bind creates instances, after every required child has been found.
   */
  private ActivityFeedbackBinding(@NonNull final LinearLayout rootView, @NonNull final EditText content, @NonNull final LinearLayout main, @NonNull final TitleBar navigation, @NonNull final Button submit) {
    this.rootView = rootView;
    this.content = content;
    this.main = main;
    this.navigation = navigation;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching, so the attach happens below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. If content
    // and submit are both absent, for example, content is reported.
    missingId: {
      id = R.id.content;
      final EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.submit;
      final Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast to LinearLayout is used for both rootView and main, and it throws
      // ClassCastException for any other root type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, content, (LinearLayout) rootView, navigation, submit);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
