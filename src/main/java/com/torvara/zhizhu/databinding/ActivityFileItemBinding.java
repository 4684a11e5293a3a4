/*
 * Abstract typed holder for the file list item layout, exposing a button and a name text view.
 * Each inflate overload without a component fills in DataBindingUtil's default component and
 * delegates to a form that calls ViewDataBinding with the activity_file_item layout id. The bind
 * overloads follow the same pattern, and their result is cast to this type.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvara.zhizhu.R;

public abstract class ActivityFileItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView name;

  /**
   * button comes before name here. The subclass fills them from bindings slots 2 and 1, so
   * argument order differs from slot order.
   */
  protected ActivityFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.name = name;
  }

  @NonNull
  public static ActivityFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this is the usual entry point for list adapters
    // that pass a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag go to the base class, which adds the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityFileItemBinding>inflateInternal(inflater, R.layout.activity_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root where it is needed.
    return ViewDataBinding.<ActivityFileItemBinding>inflateInternal(inflater, R.layout.activity_file_item, null, false, component);
  }

  @NonNull
  public static ActivityFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching binding for an already inflated view,
    // and the result is cast back to this type.
    return (ActivityFileItemBinding)bind(component, view, R.layout.activity_file_item);
  }
}
