/*
 * Binds the encryption fragment layout, exposing three image views for file, photo and video under
 * a LinearLayout root. inflate creates the layout detached, optionally appends it to the parent,
 * and then calls bind. bind resolves file, photo and video in that order. On the first one not
 * found it throws NullPointerException with that id's resource name, so any returned binding holds
 * all three views.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;

public final class FragmentEncryptionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView video;

  private FragmentEncryptionBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView file, @NonNull final ImageView photo, @NonNull final ImageView video) {
    this.rootView = rootView;
    this.file = file;
    this.photo = photo;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEncryptionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEncryptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated root rather than the parent; a
    // non-null parent is required when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEncryptionBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the current lookup, so if photo and video are both missing, the message names
    // photo.
    missingId: {
      id = R.id.file;
      final ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.photo;
      final ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      final ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEncryptionBinding((LinearLayout) rootView, file, photo, video);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
