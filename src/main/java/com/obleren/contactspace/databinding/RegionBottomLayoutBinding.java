/*
 * Binds region_bottom_layout under a LinearLayout root and exposes twelve required children: three
 * RelativeLayouts, three plain Views, four TextViews, one LinearLayout and one RecyclerView. The
 * constructor is private, so every instance comes from bind, directly or through inflate. bind
 * checks the ids in a fixed order and stops at the first one it cannot find; that id's resource
 * name becomes the exception message.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class RegionBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout areaLayout;

  @NonNull
  public final LinearLayout chooseLocationLayout;

  @NonNull
  public final RelativeLayout cityLayout;

  /**
   * Declared as plain View, so any view class placed under line_area satisfies the lookup in bind
   * without a narrower cast.
   */
  @NonNull
  public final View lineArea;

  @NonNull
  public final View lineCity;

  @NonNull
  public final View lineProvince;

  @NonNull
  public final RelativeLayout provinceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTitle;

  private RegionBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout areaLayout, @NonNull LinearLayout chooseLocationLayout,
      @NonNull RelativeLayout cityLayout, @NonNull View lineArea, @NonNull View lineCity,
      @NonNull View lineProvince, @NonNull RelativeLayout provinceLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvProvince, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.chooseLocationLayout = chooseLocationLayout;
    this.cityLayout = cityLayout;
    this.lineArea = lineArea;
    this.lineCity = lineCity;
    this.lineProvince = lineProvince;
    this.provinceLayout = provinceLayout;
    this.recyclerView = recyclerView;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater returns the root itself; the root is
    // attached by addView below instead.
    View root = inflater.inflate(R.layout.region_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if area_layout and chooseLocationLayout are found but city_layout is not, id still
    // holds R.id.city_layout at the break, so the message names city_layout even though nine later
    // ids were never checked.
    missingId: {
      id = R.id.area_layout;
      RelativeLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.chooseLocationLayout;
      LinearLayout chooseLocationLayout = rootView.findViewById(id);
      if (chooseLocationLayout == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RelativeLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.line_area;
      View lineArea = rootView.findViewById(id);
      if (lineArea == null) {
        break missingId;
      }

      id = R.id.line_city;
      View lineCity = rootView.findViewById(id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.line_province;
      View lineProvince = rootView.findViewById(id);
      if (lineProvince == null) {
        break missingId;
      }

      id = R.id.province_layout;
      RelativeLayout provinceLayout = rootView.findViewById(id);
      if (provinceLayout == null) {
        break missingId;
      }

      // Found like any other child; this binding sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires region_bottom_layout's top element to be a LinearLayout, or
      // ClassCastException is thrown after all twelve lookups succeed.
      return new RegionBottomLayoutBinding((LinearLayout) rootView, areaLayout, chooseLocationLayout,
          cityLayout, lineArea, lineCity, lineProvince, provinceLayout, recyclerView, tvArea, tvCity,
          tvProvince, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and a
    // NullPointerException is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
