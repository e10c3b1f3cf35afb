/*
 * Binds the item_region_bottom_layout views, an image and a text label under a RelativeLayout, to
 * typed, final fields. inflate creates the tree and calls bind, which looks up ivMore and then
 * tvRegion by ID. bind returns a binding only when both are found, and otherwise throws naming the
 * first one that was missing.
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

public final class ItemRegionBottomLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout both children were resolved under, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvRegion;

  private ItemRegionBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters do not come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater; the parent only informs layout parameters, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_region_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBottomLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can report it.
    int id;
    missingId: {
      // ivMore is checked before tvRegion, so if both are missing only ivMore is named.
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; otherwise the cast throws.
      return new ItemRegionBottomLayoutBinding((RelativeLayout) rootView, ivMore, tvRegion);
    }
    // For example, with ivMore present and tvRegion absent, id is R.id.tvRegion and the message
    // ends with its package:id/tvRegion name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
