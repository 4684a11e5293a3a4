/*
 * Holds typed references to the compass layout's views: compass and pointer images, two layout
 * containers, a title bar, and text views for angle, direction, latitude and longitude along with
 * their name labels. The RelativeLayout root is exposed by getRoot and also as main. inflate
 * creates the view tree and passes it to bind. bind resolves the eleven looked-up children by id
 * in declaration order and throws on the first absent one, so a layout missing any of them cannot
 * produce a binding.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityCompassBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout mainFlow;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeName;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeName;

  /**
   * Private, so instances come only from bind, which checks every field for null first.
   */
  private ActivityCompassBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView ivCompass, @NonNull final ImageView ivPointer,
      @NonNull final RelativeLayout main, @NonNull final ConstraintLayout mainFlow,
      @NonNull final RelativeLayout rlLayout, @NonNull final TitleBar tbTitle,
      @NonNull final TextView tvAngle, @NonNull final TextView tvDirection,
      @NonNull final TextView tvLatitude, @NonNull final TextView tvLatitudeName,
      @NonNull final TextView tvLongitude, @NonNull final TextView tvLongitudeName) {
    this.rootView = rootView;
    this.ivCompass = ivCompass;
    this.ivPointer = ivPointer;
    this.main = main;
    this.mainFlow = mainFlow;
    this.rlLayout = rlLayout;
    this.tbTitle = tbTitle;
    this.tvAngle = tvAngle;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeName = tvLatitudeName;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeName = tvLongitudeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params;
    // the root is attached through addView only when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.iv_compass;
      // findChildViewById searches the root's children for the id and returns null when no view
      // has it.
      final ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      final ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      // main is the root itself, cast instead of searched for.
      final RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main_flow;
      final ConstraintLayout mainFlow = ViewBindings.findChildViewById(rootView, id);
      if (mainFlow == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      // rlLayout is a RelativeLayout child found by id, separate from the root even though both
      // have that type.
      final RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      final TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      final TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      final TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      final TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_latitude_name;
      final TextView tvLatitudeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeName == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      final TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude_name;
      final TextView tvLongitudeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeName == null) {
        break missingId;
      }

      // The same root fills both rootView and main.
      return new ActivityCompassBinding((RelativeLayout) rootView, ivCompass, ivPointer,
          (RelativeLayout) rootView, mainFlow, rlLayout, tbTitle, tvAngle, tvDirection, tvLatitude,
          tvLatitudeName, tvLongitude, tvLongitudeName);
    }
    // Reached only through a break; the exception carries the resource name of the id that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
