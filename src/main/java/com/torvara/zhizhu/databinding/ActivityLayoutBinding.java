/*
 * Binds the main container layout, which holds a ViewPager2 and four LinearLayout children under a
 * LinearLayout root. That root is also exposed as main. inflate loads the layout without
 * attaching, adds it to parent on request, then calls bind. bind resolves encryption, home, pager,
 * quicken and user in that order and throws on the first missing id. Callers get either a fully
 * populated object or an exception.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;

public final class ActivityLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same instance as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout encryption;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout quicken;

  @NonNull
  public final LinearLayout user;

  /**
   * Private, so the only route in is bind. The constructor takes main in fourth position, between
   * home and pager.
   */
  private ActivityLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout encryption, @NonNull final LinearLayout home, @NonNull final LinearLayout main, @NonNull final ViewPager2 pager, @NonNull final LinearLayout quicken, @NonNull final LinearLayout user) {
    this.rootView = rootView;
    this.encryption = encryption;
    this.home = home;
    this.main = main;
    this.pager = pager;
    this.quicken = quicken;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies only layout parameters here. When attachToParent is true, the addView below
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failed id. If home and user
    // are both absent, home is reported because it is checked first.
    missingId: {
      id = R.id.encryption;
      final LinearLayout encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.home;
      final LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.pager;
      final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.quicken;
      final LinearLayout quicken = ViewBindings.findChildViewById(rootView, id);
      if (quicken == null) {
        break missingId;
      }

      id = R.id.user;
      final LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast root fills both rootView and the fourth parameter, main. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityLayoutBinding((LinearLayout) rootView, encryption, home, (LinearLayout) rootView, pager, quicken, user);
    }
    // Converts the failed id into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
