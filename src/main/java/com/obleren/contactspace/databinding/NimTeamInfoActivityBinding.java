/*
 * Binds the team info screen layout: a quit button, a members grid, a toggle layout and a nested
 * binding for the settings row. inflate loads the layout detached, attaches on request, then calls
 * bind. bind resolves the four IDs in order, wrapping the settings row view in its own binding
 * before continuing. A missing ID ends in a NullPointerException that names it.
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
import com.obleren.contactspace.uikit.business.team.ui.TeamInfoGridView;

public final class NimTeamInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button quitTeam;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the settings row's inner
   * views through this field.
   */
  @NonNull
  public final NimTeamInfoDividerItemBinding settingsItemName;

  @NonNull
  public final TeamInfoGridView teamMembersGridView;

  @NonNull
  public final LinearLayout toggleLayout;

  private NimTeamInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button quitTeam,
      @NonNull NimTeamInfoDividerItemBinding settingsItemName,
      @NonNull TeamInfoGridView teamMembersGridView, @NonNull LinearLayout toggleLayout) {
    this.rootView = rootView;
    this.quitTeam = quitTeam;
    this.settingsItemName = settingsItemName;
    this.teamMembersGridView = teamMembersGridView;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.nim_team_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimTeamInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quit_team;
      Button quitTeam = rootView.findViewById(id);
      if (quitTeam == null) {
        break missingId;
      }

      id = R.id.settings_item_name;
      // Looked up as a plain View because it is only passed to the nested bind below, which needs
      // no specific view class.
      View settingsItemName = rootView.findViewById(id);
      if (settingsItemName == null) {
        break missingId;
      }
      // The nested bind runs before the grid and toggle lookups, so its own checks happen first.
      // This step is outside the missing-ID path of this method.
      NimTeamInfoDividerItemBinding binding_settingsItemName = NimTeamInfoDividerItemBinding.bind(settingsItemName);

      id = R.id.team_members_grid_view;
      // Typed as TeamInfoGridView, so the view under team_members_grid_view must be that class or
      // the assignment throws ClassCastException.
      TeamInfoGridView teamMembersGridView = rootView.findViewById(id);
      if (teamMembersGridView == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = rootView.findViewById(id);
      if (toggleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The nested binding is stored in place of the raw settings
      // view found above.
      return new NimTeamInfoActivityBinding((LinearLayout) rootView, quitTeam,
          binding_settingsItemName, teamMembersGridView, toggleLayout);
    }
    // id holds the last ID assigned before the break, so the message names the view this method
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
