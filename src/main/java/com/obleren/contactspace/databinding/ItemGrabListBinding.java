/*
 * Holds direct references to the views of one item_grab_list tree: the date, detail, money and
 * type text views and the tvGrab linear layout. Both inflate methods inflate that layout and pass
 * the root to bind, and bind can also take a root that was inflated elsewhere. bind looks up each
 * child by id in a fixed order and creates the binding only when every one is found, so a returned
 * instance never holds a null view. Otherwise it throws and names the first id it could not find.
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

public final class ItemGrabListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a child view: bind fills it with the root itself, so rootLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final LinearLayout tvGrab;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvType;

  private ItemGrabListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull LinearLayout tvGrab, @NonNull TextView tvMoney, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvGrab = tvGrab;
    this.tvMoney = tvMoney;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only to build layout params. Attaching
    // is done by addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_grab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root of the tree is not a RelativeLayout, before
      // any child is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      LinearLayout tvGrab = rootView.findViewById(id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemGrabListBinding((RelativeLayout) rootView, rootLayout, tvDate, tvDetail,
          tvGrab, tvMoney, tvType);
    }
    // For example, if tvDetail is absent, the block breaks with id still equal to R.id.tvDetail,
    // and the message ends with its package:type/entry name, ending in id/tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
