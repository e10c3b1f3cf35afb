/*
 * Binds the item_policy_list_layout row, which holds a policy image and five TextViews for name,
 * number, location and two dates. The inflate overloads produce a root and pass it to bind. bind
 * searches for each child in declaration order, stopping at the first absent one. On success it
 * wraps all six views and the root in an instance whose fields never change.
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

public final class ItemPolicyListLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout root that bind received, returned from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPolicyImplementDate;

  @NonNull
  public final ImageView itemPolicyListImg;

  @NonNull
  public final TextView itemPolicyListLocation;

  @NonNull
  public final TextView itemPolicyListName;

  @NonNull
  public final TextView itemPolicyListNumber;

  @NonNull
  public final TextView itemPolicyPublicDate;

  /**
   * Private; only bind calls it, after confirming that all six children exist.
   */
  private ItemPolicyListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPolicyImplementDate, @NonNull ImageView itemPolicyListImg,
      @NonNull TextView itemPolicyListLocation, @NonNull TextView itemPolicyListName,
      @NonNull TextView itemPolicyListNumber, @NonNull TextView itemPolicyPublicDate) {
    this.rootView = rootView;
    this.itemPolicyImplementDate = itemPolicyImplementDate;
    this.itemPolicyListImg = itemPolicyListImg;
    this.itemPolicyListLocation = itemPolicyListLocation;
    this.itemPolicyListName = itemPolicyListName;
    this.itemPolicyListNumber = itemPolicyListNumber;
    this.itemPolicyPublicDate = itemPolicyPublicDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the block below is the only place the root joins
    // parent. That block needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_policy_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Example: with every view present except item_policy_public_date, five lookups succeed, the
    // sixth breaks out here, and id equals R.id.item_policy_public_date.
    missingId: {
      id = R.id.item_policy_implement_date;
      TextView itemPolicyImplementDate = rootView.findViewById(id);
      if (itemPolicyImplementDate == null) {
        break missingId;
      }

      id = R.id.item_policy_list_img;
      ImageView itemPolicyListImg = rootView.findViewById(id);
      if (itemPolicyListImg == null) {
        break missingId;
      }

      id = R.id.item_policy_list_location;
      TextView itemPolicyListLocation = rootView.findViewById(id);
      if (itemPolicyListLocation == null) {
        break missingId;
      }

      id = R.id.item_policy_list_name;
      TextView itemPolicyListName = rootView.findViewById(id);
      if (itemPolicyListName == null) {
        break missingId;
      }

      id = R.id.item_policy_list_number;
      TextView itemPolicyListNumber = rootView.findViewById(id);
      if (itemPolicyListNumber == null) {
        break missingId;
      }

      id = R.id.item_policy_public_date;
      TextView itemPolicyPublicDate = rootView.findViewById(id);
      if (itemPolicyPublicDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPolicyListLayoutBinding((RelativeLayout) rootView, itemPolicyImplementDate,
          itemPolicyListImg, itemPolicyListLocation, itemPolicyListName, itemPolicyListNumber,
          itemPolicyPublicDate);
    }
    // getResourceName yields the package:id/entry name, so the exception shows which of the six
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
