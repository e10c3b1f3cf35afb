/*
 * Binds the recent-contact list row layout to typed fields for its avatar panel, status icons,
 * texts, divider lines and unread badge. inflate loads the row detached, optionally adds it to a
 * parent, and passes the root to bind. bind checks fourteen IDs in a fixed order, exiting at the
 * first absent one with a NullPointerException that names it. Otherwise it builds the binding with
 * the root cast to LinearLayout.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.drop.DropFake;
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView;

public final class NimRecentContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so just View methods such as setVisibility are available on this divider
   * without a cast; the same holds for topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgGroupType;

  @NonNull
  public final HeadImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final RelativeLayout portraitPanel;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  /**
   * Typed as DropFake, so the view found under unread_number_tip must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DropFake unreadNumberTip;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked non-null there.
   */
  private NimRecentContactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imgGroupType, @NonNull HeadImageView imgHead,
      @NonNull ImageView imgMsgStatus, @NonNull ImageView ivLiveState,
      @NonNull RelativeLayout portraitPanel, @NonNull View topLine, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState,
      @NonNull ImageView unreadNumberExplosion, @NonNull DropFake unreadNumberTip) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.imgGroupType = imgGroupType;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.ivLiveState = ivLiveState;
    this.portraitPanel = portraitPanel;
    this.topLine = topLine;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.unreadNumberExplosion = unreadNumberExplosion;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching; a non-null parent still supplies
    // layout params for the row. Attaching is done by addView only when requested.
    View root = inflater.inflate(R.layout.nim_recent_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimRecentContactListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their IDs, which decides what gets reported. If both
    // top_line and tv_message are absent, only top_line is named, because the first break ends the
    // search.
    missingId: {
      id = R.id.bottom_line;
      // A plain View lookup accepts any view class under bottom_line, so this step fails only when
      // the ID is absent.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_group_type;
      ImageView imgGroupType = rootView.findViewById(id);
      if (imgGroupType == null) {
        break missingId;
      }

      id = R.id.img_head;
      // The typed lookup casts to HeadImageView. A view with this ID of another class throws
      // ClassCastException here, not the missing-ID exception.
      HeadImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = rootView.findViewById(id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      RelativeLayout portraitPanel = rootView.findViewById(id);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadNumberExplosion = rootView.findViewById(id);
      if (unreadNumberExplosion == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      // Last lookup; reaching the constructor means all fourteen IDs resolved.
      DropFake unreadNumberTip = rootView.findViewById(id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Every field refers to a view inside this root's own
      // subtree.
      return new NimRecentContactListItemBinding((LinearLayout) rootView, bottomLine, contentLayout,
          imgGroupType, imgHead, imgMsgStatus, ivLiveState, portraitPanel, topLine, tvDateTime,
          tvMessage, tvNickname, tvOnlineState, unreadNumberExplosion, unreadNumberTip);
    }
    // id still holds the ID of the lookup that broke out, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
