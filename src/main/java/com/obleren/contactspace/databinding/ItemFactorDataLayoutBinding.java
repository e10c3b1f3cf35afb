/*
 * Binds a factor data row: a RelativeLayout root containing two text views and a plain marker view
 * between them. inflate builds the row and delegates to bind, and bind looks up all three children
 * before creating the object. If any child is absent, bind throws a NullPointerException naming
 * the first absent id. No instance with a null field can exist, because the constructor is private
 * and bind checks each reference.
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

public final class ItemFactorDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFactorData;

  @NonNull
  public final View itemFactorPoint;

  @NonNull
  public final TextView itemFactorType;

  /**
   * Only bind constructs this, after all three views were found.
   */
  private ItemFactorDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFactorData, @NonNull View itemFactorPoint,
      @NonNull TextView itemFactorType) {
    this.rootView = rootView;
    this.itemFactorData = itemFactorData;
    this.itemFactorPoint = itemFactorPoint;
    this.itemFactorType = itemFactorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactorDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactorDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the method returns the row root instead of the parent.
    View root = inflater.inflate(R.layout.item_factor_data_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactorDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in this order, so if item_factor_data and item_factor_type are both absent,
    // the error names item_factor_data.
    missingId: {
      id = R.id.item_factor_data;
      TextView itemFactorData = rootView.findViewById(id);
      if (itemFactorData == null) {
        break missingId;
      }

      id = R.id.item_factor_point;
      View itemFactorPoint = rootView.findViewById(id);
      if (itemFactorPoint == null) {
        break missingId;
      }

      id = R.id.item_factor_type;
      TextView itemFactorType = rootView.findViewById(id);
      if (itemFactorType == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new ItemFactorDataLayoutBinding((RelativeLayout) rootView, itemFactorData,
          itemFactorPoint, itemFactorType);
    }
    // Resolves the int id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
