/*
 * Binds the item_organization_user row: an avatar ImageView plus info and name TextViews under a
 * RelativeLayout root. Inflation runs through bind, which checks the three children in declaration
 * order and throws on the first one missing. Callers then set the image and text through the
 * public final fields.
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

public final class ItemOrganizationUserBinding implements ViewBinding {
  /**
   * The root passed into bind, cast to RelativeLayout; getRoot returns this exact instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView organizationUserHead;

  @NonNull
  public final TextView organizationUserInfo;

  @NonNull
  public final TextView organizationUserName;

  /**
   * Private so every instance has been built by bind with all three views present.
   */
  private ItemOrganizationUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView organizationUserHead, @NonNull TextView organizationUserInfo,
      @NonNull TextView organizationUserName) {
    this.rootView = rootView;
    this.organizationUserHead = organizationUserHead;
    this.organizationUserInfo = organizationUserInfo;
    this.organizationUserName = organizationUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below attaches only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_organization_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Example: if organization_user_info is absent, the head lookup succeeds, the info lookup
    // breaks here, and organization_user_name is never searched.
    missingId: {
      id = R.id.organization_user_head;
      ImageView organizationUserHead = rootView.findViewById(id);
      if (organizationUserHead == null) {
        break missingId;
      }

      id = R.id.organization_user_info;
      TextView organizationUserInfo = rootView.findViewById(id);
      if (organizationUserInfo == null) {
        break missingId;
      }

      id = R.id.organization_user_name;
      TextView organizationUserName = rootView.findViewById(id);
      if (organizationUserName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new ItemOrganizationUserBinding((RelativeLayout) rootView, organizationUserHead,
          organizationUserInfo, organizationUserName);
    }
    // The resource name in the message carries the package, type and entry, such as
    // ":id/organization_user_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
