/*
 * Binds the item_public_project_layout views, a clickable LinearLayout and four text views under a
 * RelativeLayout, to typed, final fields. The inflate overloads create the tree from the layout
 * and pass its root to bind. bind searches for the five children in a fixed order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first child that was absent. getRoot gives callers the RelativeLayout to
 * attach or display.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemPublicProjectLayoutBinding implements ViewBinding {
  /**
   * The root container; the binding keeps it privately and returns it from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout rather than a Button, so the view found under this ID must be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout btnPublicGrab;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvPublicDate;

  @NonNull
  public final TextView tvPublicPrice;

  @NonNull
  public final TextView tvPublicTitle;

  private ItemPublicProjectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPublicGrab, @NonNull TextView tvProjectType,
      @NonNull TextView tvPublicDate, @NonNull TextView tvPublicPrice,
      @NonNull TextView tvPublicTitle) {
    this.rootView = rootView;
    this.btnPublicGrab = btnPublicGrab;
    this.tvProjectType = tvProjectType;
    this.tvPublicDate = tvPublicDate;
    this.tvPublicPrice = tvPublicPrice;
    this.tvPublicTitle = tvPublicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, which leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so the inflater returns the item root itself; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_public_project_layout, parent, false);
    if (attachToParent) {
      // Explicit attachment keeps attach behaviour under this method's control instead of the
      // inflater's.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicProjectLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still identifies the view that failed.
    int id;
    missingId: {
      id = R.id.btnPublicGrab;
      // The generic findViewById casts at assignment, so a view of the wrong class under this ID
      // raises ClassCastException here rather than a missing-view error.
      LinearLayout btnPublicGrab = rootView.findViewById(id);
      if (btnPublicGrab == null) {
        break missingId;
      }

      id = R.id.tvProjectType;
      TextView tvProjectType = rootView.findViewById(id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvPublicDate;
      TextView tvPublicDate = rootView.findViewById(id);
      if (tvPublicDate == null) {
        break missingId;
      }

      id = R.id.tvPublicPrice;
      TextView tvPublicPrice = rootView.findViewById(id);
      if (tvPublicPrice == null) {
        break missingId;
      }

      id = R.id.tvPublicTitle;
      TextView tvPublicTitle = rootView.findViewById(id);
      if (tvPublicTitle == null) {
        break missingId;
      }

      // The layout's root has to be a RelativeLayout for this cast to succeed.
      return new ItemPublicProjectLayoutBinding((RelativeLayout) rootView, btnPublicGrab,
          tvProjectType, tvPublicDate, tvPublicPrice, tvPublicTitle);
    }
    // For example, a layout without tvPublicPrice passes the first three lookups, leaves id as
    // R.id.tvPublicPrice, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
