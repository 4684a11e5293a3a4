/*
 * Abstract typed holder for the location list item layout, exposing a button, an image and three
 * text views named size, time and title. The inflate and bind overloads without a component add
 * DataBindingUtil's default component. Each chain ends in a ViewDataBinding call with the
 * activity_location_item layout id, and the result is cast to this type.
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

public abstract class ActivityLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in the order button, image, size, time, title. The subclass takes them from
   * bindings slots 5, 1, 3, 4 and 2.
   */
  protected ActivityLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, TextView size, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.size = size;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ActivityLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so passing a parent and an attach flag behaves the
    // same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates activity_location_item and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityLocationItemBinding>inflateInternal(inflater, R.layout.activity_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<ActivityLocationItemBinding>inflateInternal(inflater, R.layout.activity_location_item, null, false, component);
  }

  @NonNull
  public static ActivityLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the existing view, and the
    // result is cast back to this type.
    return (ActivityLocationItemBinding)bind(component, view, R.layout.activity_location_item);
  }
}
