/*
 * Gives typed access to the button, the image and the two text views of the
 * activity_compression_picture_item layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that
 * already exists; overloads without a component use DataBindingUtil's default one.
 * ActivityCompressionPictureItemBindingImpl finds the views and passes them to the constructor.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.R;

public abstract class ActivityCompressionPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  /**
   * The views arrive already found; the local field count goes to ViewDataBinding unchanged.
   */
  protected ActivityCompressionPictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @NonNull
  public static ActivityCompressionPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressionPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressionPictureItemBinding>inflateInternal(inflater, R.layout.activity_compression_picture_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompressionPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressionPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityCompressionPictureItemBinding>inflateInternal(inflater, R.layout.activity_compression_picture_item, null, false, component);
  }

  @NonNull
  public static ActivityCompressionPictureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressionPictureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view.
    return (ActivityCompressionPictureItemBinding)bind(component, view, R.layout.activity_compression_picture_item);
  }
}
