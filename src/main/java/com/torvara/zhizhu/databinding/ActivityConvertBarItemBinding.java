/*
 * Gives typed access to the name and unite text views and the value edit text of the
 * activity_convert_bar_item layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload wraps a view that already exists; overloads without
 * a component use DataBindingUtil's default. ActivityConvertBarItemBindingImpl finds the views and
 * passes them to the constructor.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.R;

public abstract class ActivityConvertBarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unite;

  @NonNull
  public final EditText value;

  /**
   * The three views arrive already found; none is looked up here.
   */
  protected ActivityConvertBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView unite, EditText value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.unite = unite;
    this.value = value;
  }

  @NonNull
  public static ActivityConvertBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertBarItemBinding>inflateInternal(inflater, R.layout.activity_convert_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityConvertBarItemBinding>inflateInternal(inflater, R.layout.activity_convert_bar_item, null, false, component);
  }

  @NonNull
  public static ActivityConvertBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view.
    return (ActivityConvertBarItemBinding)bind(component, view, R.layout.activity_convert_bar_item);
  }
}
