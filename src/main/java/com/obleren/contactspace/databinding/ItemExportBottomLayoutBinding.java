/*
 * Binds a small row that holds a single title text view inside a RelativeLayout root. inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind returns
 * the binding when the title view exists and otherwise throws a NullPointerException carrying the
 * id's resource name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemExportBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemExploreTitle;

  /**
   * Private; bind is the sole caller.
   */
  private ItemExportBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemExploreTitle) {
    this.rootView = rootView;
    this.itemExploreTitle = itemExploreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row root.
    View root = inflater.inflate(R.layout.item_export_bottom_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id a failure can report is item_explore_title.
    missingId: {
      id = R.id.item_explore_title;
      TextView itemExploreTitle = rootView.findViewById(id);
      if (itemExploreTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ItemExportBottomLayoutBinding((RelativeLayout) rootView, itemExploreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
