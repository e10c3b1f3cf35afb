/*
 * Binds the single-view item_pinned_header layout, exposing its city_tip TextView beneath a
 * RelativeLayout root. Inflation goes through bind, which throws if city_tip is absent.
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

public final class ItemPinnedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityTip;

  /**
   * Private; bind is the only caller, and it passes cityTip only after finding it non-null.
   */
  private ItemPinnedHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityTip) {
    this.rootView = rootView;
    this.cityTip = cityTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pinned_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinnedHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The block has one lookup, so the only way to reach the throw is a missing city_tip.
    missingId: {
      id = R.id.city_tip;
      TextView cityTip = rootView.findViewById(id);
      if (cityTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemPinnedHeaderBinding((RelativeLayout) rootView, cityTip);
    }
    // The message names the id as package:id/city_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
