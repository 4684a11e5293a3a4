/*
 * Binds the user screen layout, giving typed access to its title bar and a text view alongside the
 * root LinearLayout, which also serves as main. inflate inflates the layout detached, optionally
 * appends it to the parent, and hands the root to bind. bind checks navigation and then text, and
 * throws with the resource name of the first one missing.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityUserBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final TextView text;

  private ActivityUserBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout main, @NonNull final TitleBar navigation, @NonNull final TextView text) {
    this.rootView = rootView;
    this.main = main;
    this.navigation = navigation;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    final View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the view that was not
    // found; if neither view is present, the message names navigation.
    missingId: {
      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, and stores it as both rootView and main.
      return new ActivityUserBinding((LinearLayout) rootView, (LinearLayout) rootView, navigation, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
