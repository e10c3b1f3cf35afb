/*
 * Holds the data-site screen's map view, list and toolbar as final typed fields on a LinearLayout
 * root. Both inflate overloads end in bind, which looks up the three ids in order and either
 * builds the binding or throws, naming the first id not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.MapView;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Typed view references for activity_data_site.
 */
public final class ActivityDataSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  private ActivityDataSiteBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own top element, which bind
    // needs. Passing parent still lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_data_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSiteBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can report the last id tried, e.g.
    // mapView when the map is absent, even if the list is also missing.
    int id;
    missingId: {
      id = R.id.mapView;
      // The generic lookup is cast on assignment, so a view with this id that is not a MapView
      // throws ClassCastException.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityDataSiteBinding((LinearLayout) rootView, mapView, recyclerView, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
