/*
 * Binds the custom pull-to-refresh header, whose content is inflated straight into a required
 * parent. Unlike a detached inflate, the parent itself becomes the binding's root, and bind
 * searches the parent's whole subtree for the loading view and inner frame. A missing ID ends in a
 * NullPointerException naming it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.ptr2.LoadingView;

public final class NimPullToRefreshHeaderCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView customLoading;

  @NonNull
  public final FrameLayout flInner;

  private NimPullToRefreshHeaderCustomBinding(@NonNull View rootView,
      @NonNull LoadingView customLoading, @NonNull FrameLayout flInner) {
    this.rootView = rootView;
    this.customLoading = customLoading;
    this.flInner = flInner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimPullToRefreshHeaderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This variant has no detached mode, so a null parent is rejected up front instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the inflated views to parent; its
    // return value is not needed because bind is handed parent directly.
    inflater.inflate(R.layout.nim_pull_to_refresh_header_custom, parent);
    return bind(parent);
  }

  @NonNull
  public static NimPullToRefreshHeaderCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run custom_loading first, then fl_inner; if both are absent only custom_loading is
    // reported.
    missingId: {
      id = R.id.custom_loading;
      LoadingView customLoading = rootView.findViewById(id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.fl_inner;
      FrameLayout flInner = rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so the parent may be any view type that
      // contains both IDs.
      return new NimPullToRefreshHeaderCustomBinding(rootView, customLoading, flInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
