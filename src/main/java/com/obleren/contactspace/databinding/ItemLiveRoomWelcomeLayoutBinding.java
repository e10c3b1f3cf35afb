/*
 * Binds one item_live_room_welcome_layout tree and keeps its item_live_welcome_tip text view,
 * exposed as itemLiveWelcomeTip, beside the LinearLayout root. The inflate methods inflate the
 * layout and pass it to bind, which resolves that id and either returns a binding with a non-null
 * tip view or throws naming the id.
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

public final class ItemLiveRoomWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLiveWelcomeTip;

  private ItemLiveRoomWelcomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLiveWelcomeTip) {
    this.rootView = rootView;
    this.itemLiveWelcomeTip = itemLiveWelcomeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching, if asked, is done
    // by addView below and fails on a null parent.
    View root = inflater.inflate(R.layout.item_live_room_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomWelcomeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.item_live_welcome_tip;
      TextView itemLiveWelcomeTip = rootView.findViewById(id);
      if (itemLiveWelcomeTip == null) {
        break missingId;
      }

      return new ItemLiveRoomWelcomeLayoutBinding((LinearLayout) rootView, itemLiveWelcomeTip);
    }
    // getResourceName gives the package:type/entry name, here ending in id/item_live_welcome_tip,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
