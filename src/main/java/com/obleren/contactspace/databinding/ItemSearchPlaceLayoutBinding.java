/*
 * Binds the item_search_place_layout row: a RelativeLayout root with an address TextView and a
 * title TextView. inflate creates the views and hands the new root to bind, which resolves the
 * address first and the title second under that root. A successful bind yields a binding whose
 * public fields are both set. A missing child ends in a NullPointerException naming that child's
 * resource id.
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

public final class ItemSearchPlaceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSearchPlaceAddress;

  @NonNull
  public final TextView itemSearchPlaceTitle;

  private ItemSearchPlaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSearchPlaceAddress, @NonNull TextView itemSearchPlaceTitle) {
    this.rootView = rootView;
    this.itemSearchPlaceAddress = itemSearchPlaceAddress;
    this.itemSearchPlaceTitle = itemSearchPlaceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the row's own root while still taking layout params
    // from the parent. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_place_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlaceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_search_place_address;
      TextView itemSearchPlaceAddress = rootView.findViewById(id);
      // The address is checked before the title. If both are absent, only
      // item_search_place_address appears in the error.
      if (itemSearchPlaceAddress == null) {
        break missingId;
      }

      id = R.id.item_search_place_title;
      TextView itemSearchPlaceTitle = rootView.findViewById(id);
      if (itemSearchPlaceTitle == null) {
        break missingId;
      }

      // The constructor's argument order is root, address, title, which differs from the layout's
      // lookup order only by name; swapping the two TextViews here would silently cross the
      // fields.
      return new ItemSearchPlaceLayoutBinding((RelativeLayout) rootView, itemSearchPlaceAddress,
          itemSearchPlaceTitle);
    }
    // id still holds whichever lookup failed, so the message reads like
    // package:id/item_search_place_title when the title is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
