/*
 * Binds the team info screen layout, a LinearLayout root, to typed fields. Some fields are plain
 * widgets, such as the exit button, name and id texts, head image, member grid and top toggle.
 * Many others are rows that share one row layout, each wrapped in a
 * NimAdvancedTeamInfoDividerItemBinding. bind resolves the ids in a fixed order and binds each
 * row's own children straight after finding that row, so the first missing view, outer or inner,
 * stops the whole bind with a NullPointerException. Because of that, every field is non-null in
 * any instance that exists.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.business.team.ui.TeamInfoGridView;
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView;
import com.obleren.contactspace.uikit.common.ui.widget.SwitchButton;

public final class NimAdvancedTeamInfoActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button exitGroup;

  /**
   * Row fields hold a whole row binding rather than a View, so callers reach the row's title,
   * detail and divider through the binding and the row itself through its getRoot.
   */
  public final NimAdvancedTeamInfoDividerItemBinding teamAnnouncementLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamAuthenticationLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamClearHistory;

  public final TextView teamCreateTime;

  public final NimAdvancedTeamInfoDividerItemBinding teamExtensionLayout;

  public final HeadImageView teamHeadImage;

  public final TextView teamId;

  public final RelativeLayout teamInfoHeader;

  public final NimAdvancedTeamInfoDividerItemBinding teamInfoUpdateLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamIntroduceLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamInviteLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamInviteeAuthenLayout;

  public final LinearLayout teamMeetingLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamMeetingRecordLayout;

  public final TeamInfoGridView teamMemberGridView;

  public final NimAdvancedTeamInfoDividerItemBinding teamMemeberLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamMessageHistoryLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamMimeLayout;

  public final TextView teamName;

  public final NimAdvancedTeamInfoDividerItemBinding teamNameLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamNotificationConfigLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamProjectDetailLayout;

  public final LinearLayout teamProjectLayout;

  public final NimAdvancedTeamInfoDividerItemBinding teamQrLayout;

  public final SwitchButton teamTopToggle;

  public final TextView tempTextCreate;

  public final TextView tempTextWith;

  /**
   * The order of arguments must match the call at the end of bind exactly. Many parameters share a
   * type, so a swapped pair would still compile but would store the wrong row or text view in a
   * field.
   */
  private NimAdvancedTeamInfoActivityBinding(LinearLayout rootView, Button exitGroup,
      NimAdvancedTeamInfoDividerItemBinding teamAnnouncementLayout,
      NimAdvancedTeamInfoDividerItemBinding teamAuthenticationLayout,
      NimAdvancedTeamInfoDividerItemBinding teamClearHistory, TextView teamCreateTime,
      NimAdvancedTeamInfoDividerItemBinding teamExtensionLayout, HeadImageView teamHeadImage,
      TextView teamId, RelativeLayout teamInfoHeader,
      NimAdvancedTeamInfoDividerItemBinding teamInfoUpdateLayout,
      NimAdvancedTeamInfoDividerItemBinding teamIntroduceLayout,
      NimAdvancedTeamInfoDividerItemBinding teamInviteLayout,
      NimAdvancedTeamInfoDividerItemBinding teamInviteeAuthenLayout, LinearLayout teamMeetingLayout,
      NimAdvancedTeamInfoDividerItemBinding teamMeetingRecordLayout,
      TeamInfoGridView teamMemberGridView, NimAdvancedTeamInfoDividerItemBinding teamMemeberLayout,
      NimAdvancedTeamInfoDividerItemBinding teamMessageHistoryLayout,
      NimAdvancedTeamInfoDividerItemBinding teamMimeLayout, TextView teamName,
      NimAdvancedTeamInfoDividerItemBinding teamNameLayout,
      NimAdvancedTeamInfoDividerItemBinding teamNotificationConfigLayout,
      NimAdvancedTeamInfoDividerItemBinding teamProjectDetailLayout,
      LinearLayout teamProjectLayout, NimAdvancedTeamInfoDividerItemBinding teamQrLayout,
      SwitchButton teamTopToggle, TextView tempTextCreate, TextView tempTextWith) {
    this.rootView = rootView;
    this.exitGroup = exitGroup;
    this.teamAnnouncementLayout = teamAnnouncementLayout;
    this.teamAuthenticationLayout = teamAuthenticationLayout;
    this.teamClearHistory = teamClearHistory;
    this.teamCreateTime = teamCreateTime;
    this.teamExtensionLayout = teamExtensionLayout;
    this.teamHeadImage = teamHeadImage;
    this.teamId = teamId;
    this.teamInfoHeader = teamInfoHeader;
    this.teamInfoUpdateLayout = teamInfoUpdateLayout;
    this.teamIntroduceLayout = teamIntroduceLayout;
    this.teamInviteLayout = teamInviteLayout;
    this.teamInviteeAuthenLayout = teamInviteeAuthenLayout;
    this.teamMeetingLayout = teamMeetingLayout;
    this.teamMeetingRecordLayout = teamMeetingRecordLayout;
    this.teamMemberGridView = teamMemberGridView;
    this.teamMemeberLayout = teamMemeberLayout;
    this.teamMessageHistoryLayout = teamMessageHistoryLayout;
    this.teamMimeLayout = teamMimeLayout;
    this.teamName = teamName;
    this.teamNameLayout = teamNameLayout;
    this.teamNotificationConfigLayout = teamNotificationConfigLayout;
    this.teamProjectDetailLayout = teamProjectDetailLayout;
    this.teamProjectLayout = teamProjectLayout;
    this.teamQrLayout = teamQrLayout;
    this.teamTopToggle = teamTopToggle;
    this.tempTextCreate = tempTextCreate;
    this.tempTextWith = tempTextWith;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, with a return type narrower than the
   * ViewBinding interface, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must add getRoot() to the view hierarchy itself.
   */
  public static NimAdvancedTeamInfoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; passing it
   * with false still lets the inflater build layout params from it.
   */
  public static NimAdvancedTeamInfoActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_advanced_team_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. findViewById searches rootView and all of its descendants, so
   * ids inside included rows are reachable from here as well.
   */
  public static NimAdvancedTeamInfoActivityBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This is the first check; if exit_group is absent, the exception names it and no other id
      // is examined.
      id = R.id.exit_group;
      Button exitGroup = rootView.findViewById(id);
      if (exitGroup == null) {
        break missingId;
      }

      id = R.id.team_announcement_layout;
      // The row is found as a plain View because only the nested bind cares about its type, and
      // that bind casts it to LinearLayout.
      View teamAnnouncementLayout = rootView.findViewById(id);
      if (teamAnnouncementLayout == null) {
        break missingId;
      }
      // The nested bind searches only inside this row. That is what lets every row reuse the ids
      // divider, item_detail and item_title, since looking up item_title from rootView would
      // return just one of them. If this row lacks one of those children, the nested bind throws
      // naming the inner id, for example item_detail rather than team_announcement_layout, and the
      // remaining outer ids are not checked.
      NimAdvancedTeamInfoDividerItemBinding binding_teamAnnouncementLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamAnnouncementLayout);

      id = R.id.team_authentication_layout;
      View teamAuthenticationLayout = rootView.findViewById(id);
      if (teamAuthenticationLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamAuthenticationLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamAuthenticationLayout);

      id = R.id.team_clear_history;
      View teamClearHistory = rootView.findViewById(id);
      if (teamClearHistory == null) {
        break missingId;
      }
      // Binding each row right after its lookup means failures surface in the order of the ids.
      // Here a broken history row is reported before a missing team_create_time.
      NimAdvancedTeamInfoDividerItemBinding binding_teamClearHistory = NimAdvancedTeamInfoDividerItemBinding.bind(teamClearHistory);

      id = R.id.team_create_time;
      // Assigning the result to TextView casts the found view. If a view with this id has some
      // other type, a ClassCastException is thrown here instead of the missing-id error.
      TextView teamCreateTime = rootView.findViewById(id);
      if (teamCreateTime == null) {
        break missingId;
      }

      id = R.id.team_extension_layout;
      View teamExtensionLayout = rootView.findViewById(id);
      if (teamExtensionLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamExtensionLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamExtensionLayout);

      id = R.id.team_head_image;
      // The same cast rule holds for HeadImageView, TeamInfoGridView and SwitchButton: the view
      // with each id must be of that class or a subclass.
      HeadImageView teamHeadImage = rootView.findViewById(id);
      if (teamHeadImage == null) {
        break missingId;
      }

      id = R.id.team_id;
      TextView teamId = rootView.findViewById(id);
      if (teamId == null) {
        break missingId;
      }

      id = R.id.team_info_header;
      // teamInfoHeader, teamMeetingLayout and teamProjectLayout are kept as plain containers with
      // no binding of their own, so their inner children are not checked by this method.
      RelativeLayout teamInfoHeader = rootView.findViewById(id);
      if (teamInfoHeader == null) {
        break missingId;
      }

      id = R.id.team_info_update_layout;
      View teamInfoUpdateLayout = rootView.findViewById(id);
      if (teamInfoUpdateLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamInfoUpdateLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamInfoUpdateLayout);

      id = R.id.team_introduce_layout;
      View teamIntroduceLayout = rootView.findViewById(id);
      if (teamIntroduceLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamIntroduceLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamIntroduceLayout);

      id = R.id.team_invite_layout;
      View teamInviteLayout = rootView.findViewById(id);
      if (teamInviteLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamInviteLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamInviteLayout);

      id = R.id.team_invitee_authen_layout;
      View teamInviteeAuthenLayout = rootView.findViewById(id);
      if (teamInviteeAuthenLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamInviteeAuthenLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamInviteeAuthenLayout);

      id = R.id.team_meeting_layout;
      LinearLayout teamMeetingLayout = rootView.findViewById(id);
      if (teamMeetingLayout == null) {
        break missingId;
      }

      id = R.id.team_meeting_record_layout;
      View teamMeetingRecordLayout = rootView.findViewById(id);
      if (teamMeetingRecordLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamMeetingRecordLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamMeetingRecordLayout);

      id = R.id.team_member_grid_view;
      TeamInfoGridView teamMemberGridView = rootView.findViewById(id);
      if (teamMemberGridView == null) {
        break missingId;
      }

      // The id is used as spelled. Renaming it in the layout removes this R.id constant, so this
      // line stops compiling rather than failing at runtime.
      id = R.id.team_memeber_layout;
      View teamMemeberLayout = rootView.findViewById(id);
      if (teamMemeberLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamMemeberLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamMemeberLayout);

      id = R.id.team_message_history_layout;
      View teamMessageHistoryLayout = rootView.findViewById(id);
      if (teamMessageHistoryLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamMessageHistoryLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamMessageHistoryLayout);

      id = R.id.team_mime_layout;
      View teamMimeLayout = rootView.findViewById(id);
      if (teamMimeLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamMimeLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamMimeLayout);

      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_layout;
      View teamNameLayout = rootView.findViewById(id);
      if (teamNameLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamNameLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamNameLayout);

      id = R.id.team_notification_config_layout;
      View teamNotificationConfigLayout = rootView.findViewById(id);
      if (teamNotificationConfigLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamNotificationConfigLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamNotificationConfigLayout);

      id = R.id.team_project_detail_layout;
      View teamProjectDetailLayout = rootView.findViewById(id);
      if (teamProjectDetailLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamProjectDetailLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamProjectDetailLayout);

      id = R.id.team_project_layout;
      LinearLayout teamProjectLayout = rootView.findViewById(id);
      if (teamProjectLayout == null) {
        break missingId;
      }

      id = R.id.team_qr_layout;
      View teamQrLayout = rootView.findViewById(id);
      if (teamQrLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamQrLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamQrLayout);

      // A layout that keeps team_top_toggle on some other view class fails with ClassCastException
      // here rather than with the missing-id message.
      id = R.id.team_top_toggle;
      SwitchButton teamTopToggle = rootView.findViewById(id);
      if (teamTopToggle == null) {
        break missingId;
      }

      id = R.id.temp_text_create;
      TextView tempTextCreate = rootView.findViewById(id);
      if (tempTextCreate == null) {
        break missingId;
      }

      // Passing this last check means every outer view and the three children of every row were
      // found.
      id = R.id.temp_text_with;
      TextView tempTextWith = rootView.findViewById(id);
      if (tempTextWith == null) {
        break missingId;
      }

      return new NimAdvancedTeamInfoActivityBinding((LinearLayout) rootView, exitGroup,
          binding_teamAnnouncementLayout, binding_teamAuthenticationLayout,
          binding_teamClearHistory, teamCreateTime, binding_teamExtensionLayout, teamHeadImage,
          teamId, teamInfoHeader, binding_teamInfoUpdateLayout, binding_teamIntroduceLayout,
          binding_teamInviteLayout, binding_teamInviteeAuthenLayout, teamMeetingLayout,
          binding_teamMeetingRecordLayout, teamMemberGridView, binding_teamMemeberLayout,
          binding_teamMessageHistoryLayout, binding_teamMimeLayout, teamName, binding_teamNameLayout,
          binding_teamNotificationConfigLayout, binding_teamProjectDetailLayout, teamProjectLayout,
          binding_teamQrLayout, teamTopToggle, tempTextCreate, tempTextWith);
    }
    // Only failed outer lookups land here, with id still holding the failed one. Exceptions from
    // nested row binds are thrown from inside those calls and never reach this point.
    // getResourceName turns the int into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
