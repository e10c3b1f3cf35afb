/*
 * Binds the activity_join_season layout to public non-null fields: a RelativeLayout root holding
 * two TextViews, an EditText and a MyToolBar. Both inflate overloads create the tree and pass it
 * to bind. bind resolves the four children by ID and throws on the first one missing, so a
 * constructed binding never holds a null view.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityJoinSeasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvJoinTips;

  private ActivityJoinSeasonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etReason, @NonNull MyToolBar toolbar, @NonNull TextView tvJoinTips) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReason = etReason;
    this.toolbar = toolbar;
    this.tvJoinTips = tvJoinTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below with addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSend, et_reason, toolbar, tv_join_tips. id is updated before
    // each one, so the thrown message names the first absent view.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_join_tips;
      TextView tvJoinTips = rootView.findViewById(id);
      if (tvJoinTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityJoinSeasonBinding((RelativeLayout) rootView, btnSend, etReason, toolbar,
          tvJoinTips);
    }
    // The numeric ID is turned into its resource name so the failure message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
