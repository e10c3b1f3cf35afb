/*
 * Binds the item_project_type_layout views, an image and a text label under a RelativeLayout, to
 * typed, final fields. Inflating creates the tree and calls bind, which looks up both children by
 * ID. bind returns a binding only when both children are found, and otherwise throws naming the
 * missing one.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemProjectTypeLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout the two children were found in, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemProjectTypeMore;

  @NonNull
  public final TextView itemProjectTypeName;

  private ItemProjectTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemProjectTypeMore, @NonNull TextView itemProjectTypeName) {
    this.rootView = rootView;
    this.itemProjectTypeMore = itemProjectTypeMore;
    this.itemProjectTypeName = itemProjectTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout parameters here because attachment
    // is off; addView below does the attaching on request.
    View root = inflater.inflate(R.layout.item_project_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectTypeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error path after the labeled block.
    int id;
    missingId: {
      // item_project_type_more is checked first, so when both views are missing it is the one
      // named.
      id = R.id.item_project_type_more;
      ImageView itemProjectTypeMore = rootView.findViewById(id);
      if (itemProjectTypeMore == null) {
        break missingId;
      }

      id = R.id.item_project_type_name;
      TextView itemProjectTypeName = rootView.findViewById(id);
      if (itemProjectTypeName == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a RelativeLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemProjectTypeLayoutBinding((RelativeLayout) rootView, itemProjectTypeMore,
          itemProjectTypeName);
    }
    // For example, if only item_project_type_name is missing, id is R.id.item_project_type_name
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
