/*
 * Binds the item_policy_three_layout row, exposing a number TextView and a second-name TextView.
 * Inflation hands the root to bind, which finds both views or throws for the first one missing.
 * The result holds the root and both children in final fields.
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

public final class ItemPolicyThreeLayoutBinding implements ViewBinding {
  /**
   * RelativeLayout root; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPolicyNumber;

  @NonNull
  public final TextView itemPolicySecondName;

  private ItemPolicyThreeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPolicyNumber, @NonNull TextView itemPolicySecondName) {
    this.rootView = rootView;
    this.itemPolicyNumber = itemPolicyNumber;
    this.itemPolicySecondName = itemPolicySecondName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment happens below, and only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_policy_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyThreeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Number is looked up before second name. If number is missing, the break leaves id at
    // R.id.item_policy_number.
    missingId: {
      id = R.id.item_policy_number;
      TextView itemPolicyNumber = rootView.findViewById(id);
      if (itemPolicyNumber == null) {
        break missingId;
      }

      id = R.id.item_policy_second_name;
      TextView itemPolicySecondName = rootView.findViewById(id);
      if (itemPolicySecondName == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other type throws ClassCastException.
      return new ItemPolicyThreeLayoutBinding((RelativeLayout) rootView, itemPolicyNumber,
          itemPolicySecondName);
    }
    // Converts the failing id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
