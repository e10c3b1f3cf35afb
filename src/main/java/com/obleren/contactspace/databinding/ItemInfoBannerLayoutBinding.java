/*
 * Binds one item_info_banner_layout tree and keeps its infoImage image view beside the
 * RelativeLayout root. Both inflate methods inflate the layout and call bind, which finds
 * infoImage by id and returns a binding only when it exists, so infoImage is never null on a
 * returned instance.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemInfoBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView infoImage;

  private ItemInfoBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoImage) {
    this.rootView = rootView;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so inflation never attaches. Attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.item_info_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBannerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.infoImage;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a RelativeLayout, even though
      // infoImage was found.
      return new ItemInfoBannerLayoutBinding((RelativeLayout) rootView, infoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
