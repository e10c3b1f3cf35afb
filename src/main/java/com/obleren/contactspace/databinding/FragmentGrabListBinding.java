/*
 * Binds the fragment_grab_list layout, a FrameLayout root with three required children: a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the three IDs in order and builds the object only when
 * all are found, so every public field of an instance is non-null. A missing ID ends in an
 * exception that names it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentGrabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so bind's lookup casts to that class, and a
   * different view under refreshLayout fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentGrabListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in the inflater call, so it returns the inflated root, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrabListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups. If empty_layout and recycler_view exist but
    // refreshLayout does not, the break leaves id at R.id.refreshLayout, and the message names it.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, for example a view
      // from another layout.
      return new FragmentGrabListBinding((FrameLayout) rootView, emptyLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
