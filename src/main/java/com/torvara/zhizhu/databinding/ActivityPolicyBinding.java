/*
 * Inflates or wraps the policy screen layout and exposes its title bar and web view as typed
 * fields. Both inflate overloads inflate the layout detached, optionally add the root to the
 * parent, and then call bind. bind resolves each required child by id and fails fast with the
 * resource name of the missing id. The root view doubles as main, so both fields point at the same
 * LinearLayout.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityPolicyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final WebView web;

  private ActivityPolicyBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout main, @NonNull final TitleBar navigation, @NonNull final WebView web) {
    this.rootView = rootView;
    this.main = main;
    this.navigation = navigation;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false makes the inflated root, not the parent, reach bind.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    final View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view;
    // if both navigation and web are absent, the message names navigation.
    missingId: {
      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.web;
      final WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Because the root is cast, a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPolicyBinding((LinearLayout) rootView, (LinearLayout) rootView, navigation, web);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
