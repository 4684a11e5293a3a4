/*
 * Gives typed access to the security check screen: six text fields, a button, a title bar and the
 * root LinearLayout, all available once bind has found them. Both inflate overloads inflate the
 * layout detached, optionally add it to the parent, and then call bind. bind searches for the
 * eight child ids in a fixed order and throws NullPointerException naming the first id not found,
 * so a partly matching layout never yields a binding. main and the private root refer to the same
 * view.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivitySecurityCheckBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView encryption;

  @NonNull
  public final TextView fishing;

  @NonNull
  public final TextView forge;

  @NonNull
  public final TextView forward;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TitleBar navigation;

  /**
   * Arguments follow the field order. Five of them are TextViews of the same type, so their
   * position here is the only thing that ties each view to its field.
   */
  private ActivitySecurityCheckBinding(@NonNull final LinearLayout rootView, @NonNull final TextView address, @NonNull final Button button, @NonNull final TextView encryption, @NonNull final TextView fishing, @NonNull final TextView forge, @NonNull final TextView forward, @NonNull final LinearLayout main, @NonNull final TextView name, @NonNull final TitleBar navigation) {
    this.rootView = rootView;
    this.address = address;
    this.button = button;
    this.encryption = encryption;
    this.fishing = fishing;
    this.forge = forge;
    this.forward = forward;
    this.main = main;
    this.name = name;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root, which is the same object as main.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCheckBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout parameters and bind
    // gets the inflated root. A true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    final View root = inflater.inflate(R.layout.activity_security_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCheckBinding bind(@NonNull final View rootView) {
    int id;
    // The lookups run address, button, encryption, fishing, forge, forward, name, navigation. id
    // is overwritten before each search, so after a break it holds the id that failed; a layout
    // missing both forge and name reports forge.
    missingId: {
      id = R.id.address;
      final TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.encryption;
      final TextView encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.fishing;
      final TextView fishing = ViewBindings.findChildViewById(rootView, id);
      if (fishing == null) {
        break missingId;
      }

      id = R.id.forge;
      final TextView forge = ViewBindings.findChildViewById(rootView, id);
      if (forge == null) {
        break missingId;
      }

      id = R.id.forward;
      final TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both rootView and main, so a root of another class
      // throws ClassCastException rather than the missing-id exception.
      return new ActivitySecurityCheckBinding((LinearLayout) rootView, address, button, encryption, fishing, forge, forward, (LinearLayout) rootView, name, navigation);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
