/*
 * Provides an abstract typed handle for the dia_tips layout, holding a title, body text and two
 * side text views. Factories without a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads pass R.layout.dia_tips to ViewDataBinding,
 * which creates the concrete binding. The four fields are fixed in the constructor from the views
 * supplied by a subclass such as DiaTipsBindingImpl.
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

public abstract class DiaTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  protected DiaTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<DiaTipsBinding>inflateInternal(inflater, R.layout.dia_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated tree detached.
    return ViewDataBinding.<DiaTipsBinding>inflateInternal(inflater, R.layout.dia_tips, null, false, component);
  }

  @NonNull
  public static DiaTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for the dia_tips layout id.
    return (DiaTipsBinding)bind(component, view, R.layout.dia_tips);
  }
}
