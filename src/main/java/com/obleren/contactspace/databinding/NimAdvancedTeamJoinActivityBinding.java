/*
 * Binds the team join screen layout, a LinearLayout root, to typed fields. These are an apply
 * button, a member count text, a head image, name and type texts, and a wrapping LinearLayout.
 * Both inflate overloads lead into bind, which resolves each child by id in a fixed order and
 * throws on the first one absent. As a result, every field is non-null once an instance exists.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView;

public final class NimAdvancedTeamJoinActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button applyJoin;

  public final TextView memberCount;

  public final HeadImageView teamHeadImage;

  public final TextView teamName;

  public final TextView teamType;

  public final LinearLayout teamWrap;

  /**
   * Private, so instances come only from bind, after all six child views were found non-null.
   */
  private NimAdvancedTeamJoinActivityBinding(LinearLayout rootView, Button applyJoin,
      TextView memberCount, HeadImageView teamHeadImage, TextView teamName, TextView teamType,
      LinearLayout teamWrap) {
    this.rootView = rootView;
    this.applyJoin = applyJoin;
    this.memberCount = memberCount;
    this.teamHeadImage = teamHeadImage;
    this.teamName = teamName;
    this.teamType = teamType;
    this.teamWrap = teamWrap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and no container supplies layout params; the caller adds
   * getRoot() to a hierarchy itself.
   */
  public static NimAdvancedTeamJoinActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; passing
   * it with false lets the inflater build layout params from it without attaching.
   */
  public static NimAdvancedTeamJoinActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_advanced_team_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  public static NimAdvancedTeamJoinActivityBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.apply_join;
      Button applyJoin = rootView.findViewById(id);
      if (applyJoin == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      // team_head_image and team_name are also used by the team info layout. Lookups here search
      // only this root and its descendants, so sharing the ids across layouts causes no conflict.
      id = R.id.team_head_image;
      HeadImageView teamHeadImage = rootView.findViewById(id);
      if (teamHeadImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_type;
      TextView teamType = rootView.findViewById(id);
      if (teamType == null) {
        break missingId;
      }

      id = R.id.team_wrap;
      // teamWrap is kept as a container; its own children are not checked by this method.
      LinearLayout teamWrap = rootView.findViewById(id);
      if (teamWrap == null) {
        break missingId;
      }

      return new NimAdvancedTeamJoinActivityBinding((LinearLayout) rootView, applyJoin, memberCount,
          teamHeadImage, teamName, teamType, teamWrap);
    }
    // Reached only through a break. For example, a layout lacking team_type ends here with id set
    // to R.id.team_type, and team_wrap is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
