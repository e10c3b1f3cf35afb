/*
 * Binds the item_policy_second_layout row, with an image and name and number TextViews under a
 * RelativeLayout root. The ids match those of the first-level policy binding, but the layout
 * resource differs. Inflation always ends in bind, which either returns a fully populated binding
 * or throws for the first child that is absent.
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

public final class ItemPolicySecondLayoutBinding implements ViewBinding {
  /**
   * Root view as passed to bind, already cast; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPolicyImg;

  @NonNull
  public final TextView itemPolicyName;

  @NonNull
  public final TextView itemPolicyNumber;

  private ItemPolicySecondLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPolicyImg, @NonNull TextView itemPolicyName,
      @NonNull TextView itemPolicyNumber) {
    this.rootView = rootView;
    this.itemPolicyImg = itemPolicyImg;
    this.itemPolicyName = itemPolicyName;
    this.itemPolicyNumber = itemPolicyNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicySecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, so layout params come only from the root's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicySecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater. Passing attachToParent true
    // with a null parent makes that addView throw.
    View root = inflater.inflate(R.layout.item_policy_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicySecondLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Three lookups in order img, name, number; a null from any of them skips those after it.
    missingId: {
      id = R.id.item_policy_img;
      ImageView itemPolicyImg = rootView.findViewById(id);
      if (itemPolicyImg == null) {
        break missingId;
      }

      id = R.id.item_policy_name;
      TextView itemPolicyName = rootView.findViewById(id);
      if (itemPolicyName == null) {
        break missingId;
      }

      id = R.id.item_policy_number;
      TextView itemPolicyNumber = rootView.findViewById(id);
      if (itemPolicyNumber == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other view type.
      return new ItemPolicySecondLayoutBinding((RelativeLayout) rootView, itemPolicyImg,
          itemPolicyName, itemPolicyNumber);
    }
    // The resource name gives a readable id such as ":id/item_policy_img" in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
