/*
 * Abstract typed holder for the convert list item layout, exposing its one text view. Every
 * inflate and bind overload ends in a ViewDataBinding call with the activity_convert_item layout
 * id. When the caller passes no component, DataBindingUtil's default component is used. The object
 * that comes back is cast to this type.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.R;

public abstract class ActivityConvertItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The concrete subclass
   * below passes 0.
   */
  protected ActivityConvertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ActivityConvertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates, so behaviour matches the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag go straight to the base class, which decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityConvertItemBinding>inflateInternal(inflater, R.layout.activity_convert_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityConvertItemBinding>inflateInternal(inflater, R.layout.activity_convert_item, null, false, component);
  }

  @NonNull
  public static ActivityConvertItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for this layout from an existing view,
    // and the result is cast back to this type.
    return (ActivityConvertItemBinding)bind(component, view, R.layout.activity_convert_item);
  }
}
