/*
 * Binds one item_live_room_message_layout tree and holds its message and name text views, found by
 * the ids item_live_room_message and item_live_room_name, beside the RelativeLayout root. Both
 * inflate methods inflate the layout and call bind. bind looks up the message view before the name
 * view and builds the binding only when both exist; otherwise it throws with the first missing id.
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

public final class ItemLiveRoomMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLiveRoomMessage;

  @NonNull
  public final TextView itemLiveRoomName;

  private ItemLiveRoomMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemLiveRoomMessage, @NonNull TextView itemLiveRoomName) {
    this.rootView = rootView;
    this.itemLiveRoomMessage = itemLiveRoomMessage;
    this.itemLiveRoomName = itemLiveRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_room_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomMessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.item_live_room_message;
      TextView itemLiveRoomMessage = rootView.findViewById(id);
      if (itemLiveRoomMessage == null) {
        break missingId;
      }

      // This is reached only once the message view is found, so if both are missing the name view
      // is never looked up and the message id is reported.
      id = R.id.item_live_room_name;
      TextView itemLiveRoomName = rootView.findViewById(id);
      if (itemLiveRoomName == null) {
        break missingId;
      }

      return new ItemLiveRoomMessageLayoutBinding((RelativeLayout) rootView, itemLiveRoomMessage,
          itemLiveRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
