/*
 * Holds typed references to the compress layout's views: an add image, a constraint container, a
 * title bar and a RecyclerView, with the RelativeLayout root also exposed as main. bind looks up
 * the four children by id and throws an exception naming the first one that is missing. inflate
 * creates the layout and delegates to bind.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityCompressBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout mainFlow;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final RecyclerView recycler;

  private ActivityCompressBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView add, @NonNull final RelativeLayout main,
      @NonNull final ConstraintLayout mainFlow, @NonNull final TitleBar navigation,
      @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.add = add;
    this.main = main;
    this.mainFlow = mainFlow;
    this.navigation = navigation;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params;
    // the root is attached through addView only when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the missing view for
    // the error path below.
    missingId: {
      id = R.id.add;
      final ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // main is the root itself, cast instead of searched for.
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

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityCompressBinding((RelativeLayout) rootView, add, (RelativeLayout) rootView,
          mainFlow, navigation, recycler);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
