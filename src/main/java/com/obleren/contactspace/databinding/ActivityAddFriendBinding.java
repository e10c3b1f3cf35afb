/*
 * Binds the R.layout.activity_add_friend layout to a LinearLayout root and five child views, one
 * of them a ClearableEditTextWithIcon. inflate builds the tree and calls bind. bind resolves the
 * ids in a fixed order and returns an instance only if none is null. The private constructor
 * stores the views unchanged, so each field refers to the live view in the hierarchy.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * bind requires the view with this id to be a ClearableEditTextWithIcon; any other type fails
   * with ClassCastException at lookup.
   */
  @NonNull
  public final ClearableEditTextWithIcon etSearchFriend;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final MyToolBar toolbar;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull ClearableEditTextWithIcon etSearchFriend, @NonNull LinearLayout layoutInvite,
      @NonNull LinearLayout layoutScan, @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearchFriend = etSearchFriend;
    this.layoutInvite = layoutInvite;
    this.layoutScan = layoutScan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the inflater returns the
    // layout's own root for bind to search.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // Reached only if btnSearch was found. If both this view and layoutScan are absent,
      // etSearchFriend is the name reported.
      id = R.id.etSearchFriend;
      ClearableEditTextWithIcon etSearchFriend = rootView.findViewById(id);
      if (etSearchFriend == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      LinearLayout layoutInvite = rootView.findViewById(id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layoutScan;
      LinearLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are known to exist.
      return new ActivityAddFriendBinding((LinearLayout) rootView, btnSearch, etSearchFriend,
          layoutInvite, layoutScan, toolbar);
    }
    // getResourceName expands id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
