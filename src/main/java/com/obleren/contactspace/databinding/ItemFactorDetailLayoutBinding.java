/*
 * Binds a factor detail row: a LinearLayout root with five text views for the detail text, name,
 * position, title and type. Both inflate overloads inflate the layout and pass the root to bind.
 * bind can also wrap a root produced elsewhere, such as a recycled row. bind searches the root's
 * subtree for each id in turn and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The order of the lookups in bind
 * only matters for which id the error reports.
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

public final class ItemFactorDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFactorDetail;

  @NonNull
  public final TextView itemFactorDetailName;

  @NonNull
  public final TextView itemFactorDetailPosition;

  @NonNull
  public final TextView itemFactorDetailTitle;

  @NonNull
  public final TextView itemFactorDetailType;

  /**
   * Private; bind passes in views it has already checked for null.
   */
  private ItemFactorDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFactorDetail, @NonNull TextView itemFactorDetailName,
      @NonNull TextView itemFactorDetailPosition, @NonNull TextView itemFactorDetailTitle,
      @NonNull TextView itemFactorDetailType) {
    this.rootView = rootView;
    this.itemFactorDetail = itemFactorDetail;
    this.itemFactorDetailName = itemFactorDetailName;
    this.itemFactorDetailPosition = itemFactorDetailPosition;
    this.itemFactorDetailTitle = itemFactorDetailTitle;
    this.itemFactorDetailType = itemFactorDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lends layout parameters; attachToRoot false keeps the returned view as
    // the row root.
    View root = inflater.inflate(R.layout.item_factor_detail_layout, parent, false);
    if (attachToParent) {
      // Attaches explicitly; a null parent on this path throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactorDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break id is the failing one: if only
    // item_factor_detail_title is absent, four lookups succeed and the error names
    // item_factor_detail_title.
    missingId: {
      id = R.id.item_factor_detail;
      // A view with this id but another type makes the assignment throw a ClassCastException
      // instead of reaching the null check.
      TextView itemFactorDetail = rootView.findViewById(id);
      if (itemFactorDetail == null) {
        break missingId;
      }

      id = R.id.item_factor_detail_name;
      TextView itemFactorDetailName = rootView.findViewById(id);
      if (itemFactorDetailName == null) {
        break missingId;
      }

      id = R.id.item_factor_detail_position;
      TextView itemFactorDetailPosition = rootView.findViewById(id);
      if (itemFactorDetailPosition == null) {
        break missingId;
      }

      id = R.id.item_factor_detail_title;
      TextView itemFactorDetailTitle = rootView.findViewById(id);
      if (itemFactorDetailTitle == null) {
        break missingId;
      }

      id = R.id.item_factor_detail_type;
      TextView itemFactorDetailType = rootView.findViewById(id);
      if (itemFactorDetailType == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout.
      return new ItemFactorDetailLayoutBinding((LinearLayout) rootView, itemFactorDetail,
          itemFactorDetailName, itemFactorDetailPosition, itemFactorDetailTitle, itemFactorDetailType);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
