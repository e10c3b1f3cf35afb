/*
 * Binds the team announcement editing layout, whose root is a LinearLayout, to typed fields for a
 * back image, a save text view and two edit fields. Both inflate overloads end in bind, and a
 * caller holding an already inflated view can also call bind directly. bind looks up each required
 * child by id and throws on the first one that is absent, so every public field is non-null in any
 * instance that exists.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class NimAdvancedTeamCreateAnnounceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final TextView btnSave;

  public final EditText teamAnnounceContent;

  public final EditText teamAnnounceTitle;

  private NimAdvancedTeamCreateAnnounceBinding(LinearLayout rootView, ImageView btnBack,
      TextView btnSave, EditText teamAnnounceContent, EditText teamAnnounceTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.teamAnnounceContent = teamAnnounceContent;
    this.teamAnnounceTitle = teamAnnounceTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NimAdvancedTeamCreateAnnounceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; the
   * inflater gets false so that it can take layout params from parent while this method does the
   * attaching.
   */
  public static NimAdvancedTeamCreateAnnounceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_advanced_team_create_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  public static NimAdvancedTeamCreateAnnounceBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.team_announce_content;
      EditText teamAnnounceContent = rootView.findViewById(id);
      if (teamAnnounceContent == null) {
        break missingId;
      }

      id = R.id.team_announce_title;
      EditText teamAnnounceTitle = rootView.findViewById(id);
      if (teamAnnounceTitle == null) {
        break missingId;
      }

      return new NimAdvancedTeamCreateAnnounceBinding((LinearLayout) rootView, btnBack, btnSave,
          teamAnnounceContent, teamAnnounceTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // layout without btnSave ends here with id set to R.id.btnSave, and the content and title
    // lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
