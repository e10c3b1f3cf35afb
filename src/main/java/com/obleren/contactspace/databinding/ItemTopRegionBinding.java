/*
 * Binds item_top_region: a LinearLayout root that also serves as the llTopRegion container, plus a
 * city-name TextView and a divider view. inflate builds the row and defers to bind. bind reuses
 * the root for llTopRegion and then finds tv_city_name and view_line by id. A missing child is
 * reported by resource name in a NullPointerException.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemTopRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llTopRegion;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final View viewLine;

  private ItemTopRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopRegion, @NonNull TextView tvCityName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTopRegion = llTopRegion;
    this.tvCityName = tvCityName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root while taking layout params from the
    // parent. addView below then attaches it, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.item_top_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because the container is the root itself. The cast runs before any id
      // check, so a non-LinearLayout root throws ClassCastException before a missing child can be
      // reported.
      LinearLayout llTopRegion = (LinearLayout) rootView;

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so any view type under this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTopRegionBinding((LinearLayout) rootView, llTopRegion, tvCityName, viewLine);
    }
    // id holds the failed lookup, for example R.id.view_line when only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
