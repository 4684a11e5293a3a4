/*
 * Wraps the video playback screen, exposing its title bar, VideoView and root LinearLayout.
 * Callers either inflate the layout, which creates it detached and optionally adds it to a parent,
 * or pass an existing root straight to bind. bind looks up navigation and then video under the
 * root and throws NullPointerException carrying the resource name of the first missing id. The
 * root is reused as main.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityVideoPlayBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final VideoView video;

  private ActivityVideoPlayBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout main, @NonNull final TitleBar navigation, @NonNull final VideoView video) {
    this.rootView = rootView;
    this.main = main;
    this.navigation = navigation;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root keeps default layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches; adding the view afterwards keeps bind working on the inflated root
    // rather than the parent. A non-null parent is required when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order, and the labelled block exits at the first null, leaving id at
    // that view's id for the message.
    missingId: {
      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.video;
      final VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, (LinearLayout) rootView, navigation, video);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
