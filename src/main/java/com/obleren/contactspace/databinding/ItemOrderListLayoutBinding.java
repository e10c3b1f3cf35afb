/*
 * Gives typed access to the seven child views of the item_order_list_layout card, so callers need
 * not repeat findViewById calls. Both inflate overloads end in bind. bind looks up every child
 * under the root in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Fields are final and set once in the private constructor; callers read the
 * public fields and getRoot.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemOrderListLayoutBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, already cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemOrderBrowse;

  @NonNull
  public final TextView itemOrderNumber;

  @NonNull
  public final TextView itemOrderPrice;

  @NonNull
  public final TextView itemOrderStatus;

  @NonNull
  public final TextView itemOrderTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Private, so an instance exists only after bind has found all seven views non-null.
   */
  private ItemOrderListLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView itemOrderBrowse, @NonNull TextView itemOrderNumber,
      @NonNull TextView itemOrderPrice, @NonNull TextView itemOrderStatus,
      @NonNull TextView itemOrderTitle, @NonNull View line, @NonNull View line1) {
    this.rootView = rootView;
    this.itemOrderBrowse = itemOrderBrowse;
    this.itemOrderNumber = itemOrderNumber;
    this.itemOrderPrice = itemOrderPrice;
    this.itemOrderStatus = itemOrderStatus;
    this.itemOrderTitle = itemOrderTitle;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below still lets parent supply layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The first null lookup breaks out of this block and skips the rest, so id still holds the
    // failing resource when control reaches the throw.
    missingId: {
      id = R.id.item_order_browse;
      TextView itemOrderBrowse = rootView.findViewById(id);
      if (itemOrderBrowse == null) {
        break missingId;
      }

      id = R.id.item_order_number;
      TextView itemOrderNumber = rootView.findViewById(id);
      if (itemOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_order_price;
      TextView itemOrderPrice = rootView.findViewById(id);
      if (itemOrderPrice == null) {
        break missingId;
      }

      id = R.id.item_order_status;
      TextView itemOrderStatus = rootView.findViewById(id);
      if (itemOrderStatus == null) {
        break missingId;
      }

      id = R.id.item_order_title;
      TextView itemOrderTitle = rootView.findViewById(id);
      if (itemOrderTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CardView.
      return new ItemOrderListLayoutBinding((CardView) rootView, itemOrderBrowse, itemOrderNumber,
          itemOrderPrice, itemOrderStatus, itemOrderTitle, line, line1);
    }
    // getResourceName returns the package:type/entry form, so if only line1 is absent the message
    // ends in ":id/line1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
