/*
 * Gives typed access to the home fragment layout: a FrameLayout, three text views, a
 * ConstraintLayout and a RecyclerView beneath a LinearLayout root. The inflate overloads inflate
 * the layout detached, optionally add it to the parent, and pass it to bind. bind searches for
 * bidding, compass, compress, main_flow, network and recycler in that order. It throws
 * NullPointerException with the first missing id's resource name, so a partial layout never
 * produces a binding. The fields are final and are set only in the private constructor.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;

public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bidding;

  @NonNull
  public final TextView compass;

  @NonNull
  public final TextView compress;

  @NonNull
  public final ConstraintLayout mainFlow;

  @NonNull
  public final TextView network;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments match the field order; compass, compress and network are all TextViews, so only
   * their position ties each one to its field.
   */
  private FragmentHomeBinding(@NonNull final LinearLayout rootView, @NonNull final FrameLayout bidding, @NonNull final TextView compass, @NonNull final TextView compress, @NonNull final ConstraintLayout mainFlow, @NonNull final TextView network, @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.bidding = bidding;
    this.compass = compass;
    this.compress = compress;
    this.mainFlow = mainFlow;
    this.network = network;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent and false return the view unattached, with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout parameters only and bind gets the inflated root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    final View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names the failed view; a layout
    // missing network and recycler reports network.
    missingId: {
      id = R.id.bidding;
      final FrameLayout bidding = ViewBindings.findChildViewById(rootView, id);
      if (bidding == null) {
        break missingId;
      }

      id = R.id.compass;
      final TextView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.compress;
      final TextView compress = ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
        break missingId;
      }

      // The layout id main_flow maps to the field mainFlow.
      id = R.id.main_flow;
      final ConstraintLayout mainFlow = ViewBindings.findChildViewById(rootView, id);
      if (mainFlow == null) {
        break missingId;
      }

      id = R.id.network;
      final TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root class fails with ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, bidding, compass, compress, mainFlow, network, recycler);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
