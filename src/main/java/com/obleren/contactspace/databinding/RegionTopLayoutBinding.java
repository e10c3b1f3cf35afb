/*
 * Binds region_top_layout, exposing its RelativeLayout root twice, as getRoot() and as
 * llRegionParent, alongside two RecyclerViews. bind casts the root first. It then looks up rv_city
 * and rv_province in that order and throws with the name of the first id that is absent.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class RegionTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout llRegionParent;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  private RegionTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRegionParent, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince) {
    this.rootView = rootView;
    this.llRegionParent = llRegionParent;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; a non-null parent only lends layout params, and addView
    // below attaches the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.region_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a RelativeLayout throws
      // ClassCastException instead of reaching the missing-id path.
      RelativeLayout llRegionParent = (RelativeLayout) rootView;

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      return new RegionTopLayoutBinding((RelativeLayout) rootView, llRegionParent, rvCity, rvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
