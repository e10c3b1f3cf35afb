/*
 * Binds one row layout, a LinearLayout holding a divider view plus title and detail text views. It
 * can be inflated on its own or, through bind, wrap a row already found inside a larger layout
 * such as the team info screen. bind requires all three children and throws on the first one
 * missing, so every field is non-null in any instance.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class NimAdvancedTeamInfoDividerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final TextView itemDetail;

  public final TextView itemTitle;

  private NimAdvancedTeamInfoDividerItemBinding(LinearLayout rootView, View divider,
      TextView itemDetail, TextView itemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetail = itemDetail;
    this.itemTitle = itemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimAdvancedTeamInfoDividerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static NimAdvancedTeamInfoDividerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_advanced_team_info_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start from this row's root, so on a screen holding several rows each binding gets only
   * its own children. rootView must be a LinearLayout, or the cast below throws.
   */
  public static NimAdvancedTeamInfoDividerItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = rootView.findViewById(id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new NimAdvancedTeamInfoDividerItemBinding((LinearLayout) rootView, divider, itemDetail,
          itemTitle);
    }
    // For example, a row without item_title ends here with id equal to R.id.item_title, and the
    // message names that id, not the row that contains it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
