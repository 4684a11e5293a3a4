/*
 * Holds typed references to the acceleration layout's views: two images, a linear container, a
 * constraint container, a title bar and a text view, with the RelativeLayout root also serving as
 * main. inflate builds the view tree and passes it to bind. bind searches the children by id in a
 * fixed order and throws on the first one that is absent.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityAccelerationBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout mainFlow;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final ImageView rocket;

  @NonNull
  public final TextView text;

  private ActivityAccelerationBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView image, @NonNull final LinearLayout linear,
      @NonNull final RelativeLayout main, @NonNull final ConstraintLayout mainFlow,
      @NonNull final TitleBar navigation, @NonNull final ImageView rocket,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.linear = linear;
    this.main = main;
    this.mainFlow = mainFlow;
    this.navigation = navigation;
    this.rocket = rocket;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccelerationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccelerationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params;
    // the root is attached through addView only when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_acceleration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccelerationBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id holds the
    // most recent id searched, so the message names the missing view.
    missingId: {
      id = R.id.image;
      // findChildViewById searches the root's children for the id and returns null when no view
      // has it.
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      final LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // main is taken from the root itself and is not searched for.
      final RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main_flow;
      final ConstraintLayout mainFlow = ViewBindings.findChildViewById(rootView, id);
      if (mainFlow == null) {
        break missingId;
      }

      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rocket;
      final ImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView for getRoot and once as main.
      return new ActivityAccelerationBinding((RelativeLayout) rootView, image, linear,
          (RelativeLayout) rootView, mainFlow, navigation, rocket, text);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
