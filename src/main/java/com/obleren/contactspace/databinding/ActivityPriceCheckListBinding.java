/*
 * Turns the activity_price_check_list layout into a typed holder for a placeholder layout, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which searches the
 * tree for the three ids in a fixed order. An instance is built only when all three are present,
 * and the first absent id produces a NullPointerException.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_price_check_list, rooted at a LinearLayout with 3 required child views.
 */
public final class ActivityPriceCheckListBinding implements ViewBinding {
  /**
   * Each public field is this view or one of its descendants, because bind searches from here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Reachable only from bind, after every lookup has returned non-null.
   */
  private ActivityPriceCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout attributes have no container
   * to apply to.
   */
  @NonNull
  public static ActivityPriceCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still supplies LayoutParams for the root, so its
   * layout attributes take effect even though it is not added.
   */
  @NonNull
  public static ActivityPriceCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_price_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceCheckListBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.emptyLayout;
      // findViewById is generic, so a view under this id of a different class throws
      // ClassCastException on assignment instead of being reported as missing.
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if emptyLayout and recyclerView are found but refreshLayout is absent, the
      // loop breaks with id equal to R.id.refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrongly typed root is noticed only when all
      // three children exist.
      return new ActivityPriceCheckListBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          refreshLayout);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/emptyLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
