/*
 * Binds the encryption screen layout, which holds an add image, a title bar and a recycler under a
 * LinearLayout root. inflate loads the layout without attaching, adds it to parent when asked,
 * then calls bind. bind looks up add, navigation and recycler in that order and throws on the
 * first one absent. Only a fully resolved set produces an instance.
 */
package com.torvara.zhizhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.view.TitleBar;

public final class ActivityEncryptionBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same view as main, since bind passes the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar navigation;

  @NonNull
  public final RecyclerView recycler;

  private ActivityEncryptionBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView add, @NonNull final LinearLayout main, @NonNull final TitleBar navigation, @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.add = add;
    this.main = main;
    this.navigation = navigation;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncryptionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncryptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout parameters here. The manual addView below needs a non-null
    // parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEncryptionBinding bind(@NonNull final View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, if add is found but navigation is not,
    // id is R.id.navigation and the exception names it.
    missingId: {
      id = R.id.add;
      final ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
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

      // The root fills both the rootView and main slots, and this cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ActivityEncryptionBinding((LinearLayout) rootView, add, (LinearLayout) rootView, navigation, recycler);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
