/*
 * Binds the network check screen layout, which holds a title bar, an image, four text views and a
 * ConstraintLayout, all under a RelativeLayout root. The root is also exposed as main. inflate
 * loads the layout without attaching, adds it to parent on request, then calls bind. bind resolves
 * delay, download, image, main_flow, mb, navigation and upload in that fixed order. The first
 * missing view raises a NullPointerException that names its id.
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

public final class ActivityNetworkCheckBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same instance stored in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout main;

  /**
   * Backed by the view with id main_flow. The field name is that id in camel case.
   */
  @NonNull
  public final ConstraintLayout mainFlow;

  @NonNull
  public final TextView mb;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final TextView upload;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed. main sits fifth in
   * the argument list and receives the root.
   */
  private ActivityNetworkCheckBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView delay, @NonNull final TextView download, @NonNull final ImageView image, @NonNull final RelativeLayout main, @NonNull final ConstraintLayout mainFlow, @NonNull final TextView mb, @NonNull final TitleBar navigation, @NonNull final TextView upload) {
    this.rootView = rootView;
    this.delay = delay;
    this.download = download;
    this.image = image;
    this.main = main;
    this.mainFlow = mainFlow;
    this.mb = mb;
    this.navigation = navigation;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true, the addView below
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_network_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkCheckBinding bind(@NonNull final View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it at the failed one. For example, if
    // delay, download and image are found but main_flow is not, id is R.id.main_flow and the
    // message names it.
    missingId: {
      id = R.id.delay;
      final TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.download;
      final TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The resource id is main_flow, while the local and the field are named mainFlow.
      id = R.id.main_flow;
      final ConstraintLayout mainFlow = ViewBindings.findChildViewById(rootView, id);
      if (mainFlow == null) {
        break missingId;
      }

      id = R.id.mb;
      final TextView mb = ViewBindings.findChildViewById(rootView, id);
      if (mb == null) {
        break missingId;
      }

      // navigation is checked after mb and before upload. When several views are missing, the
      // earliest in this sequence is the one reported.
      id = R.id.navigation;
      final TitleBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.upload;
      final TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The root is cast once for rootView and again for main. A root that is not a RelativeLayout
      // throws ClassCastException before any field is set.
      return new ActivityNetworkCheckBinding((RelativeLayout) rootView, delay, download, image, (RelativeLayout) rootView, mainFlow, mb, navigation, upload);
    }
    // Turns the numeric id left in id into its resource name, so the message shows which view is
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
