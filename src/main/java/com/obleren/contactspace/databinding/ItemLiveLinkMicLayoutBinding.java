/*
 * Binds one item_live_link_mic_layout tree and keeps its item_live_link_avatar image view, exposed
 * as itemLiveLinkAvatar, beside the LinearLayout root. Inflation goes through inflate into bind,
 * which resolves that single id and either builds the binding or throws naming the id, so the
 * avatar field is never null.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemLiveLinkMicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLiveLinkAvatar;

  private ItemLiveLinkMicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLiveLinkAvatar) {
    this.rootView = rootView;
    this.itemLiveLinkAvatar = itemLiveLinkAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLinkMicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLinkMicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root the parent's layout params.
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_link_mic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkMicLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.item_live_link_avatar;
      ImageView itemLiveLinkAvatar = rootView.findViewById(id);
      if (itemLiveLinkAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemLiveLinkMicLayoutBinding((LinearLayout) rootView, itemLiveLinkAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
