/*
 * Binds user_profile_activity, a LinearLayout root with five children wrapped in nested bindings
 * and one plain LinearLayout. For each wrapped child, bind first finds the view by id and then
 * passes it to the nested binding's bind. Callers therefore reach inner views through
 * clearHistory, messageHistory and reportPerson as UserProfileItemBinding, or through
 * createTeamLayout and userLayout as NimTeamMemberItemBinding. Lookups run in a fixed order, and
 * the first missing id ends bind with an exception naming it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class UserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a view: bind passes the view found under clear_history to
   * UserProfileItemBinding.bind and stores the result.
   */
  @NonNull
  public final UserProfileItemBinding clearHistory;

  @NonNull
  public final NimTeamMemberItemBinding createTeamLayout;

  @NonNull
  public final UserProfileItemBinding messageHistory;

  @NonNull
  public final UserProfileItemBinding reportPerson;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final NimTeamMemberItemBinding userLayout;

  private UserProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull UserProfileItemBinding clearHistory, @NonNull NimTeamMemberItemBinding createTeamLayout,
      @NonNull UserProfileItemBinding messageHistory, @NonNull UserProfileItemBinding reportPerson,
      @NonNull LinearLayout toggleLayout, @NonNull NimTeamMemberItemBinding userLayout) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.createTeamLayout = createTeamLayout;
    this.messageHistory = messageHistory;
    this.reportPerson = reportPerson;
    this.toggleLayout = toggleLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to parent below only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clear_history;
      // Fetched as a plain View; its concrete type is left to the nested bind that follows.
      View clearHistory = rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }
      // The nested bind runs as soon as this view is found and before the next id is checked, so
      // it has already run even if a later lookup then ends bind with an exception.
      UserProfileItemBinding binding_clearHistory = UserProfileItemBinding.bind(clearHistory);

      id = R.id.create_team_layout;
      View createTeamLayout = rootView.findViewById(id);
      if (createTeamLayout == null) {
        break missingId;
      }
      NimTeamMemberItemBinding binding_createTeamLayout = NimTeamMemberItemBinding.bind(createTeamLayout);

      id = R.id.message_history;
      View messageHistory = rootView.findViewById(id);
      if (messageHistory == null) {
        break missingId;
      }
      UserProfileItemBinding binding_messageHistory = UserProfileItemBinding.bind(messageHistory);

      id = R.id.report_person;
      View reportPerson = rootView.findViewById(id);
      if (reportPerson == null) {
        break missingId;
      }
      UserProfileItemBinding binding_reportPerson = UserProfileItemBinding.bind(reportPerson);

      // toggle_layout is the only child kept as a direct view field, with no nested binding.
      id = R.id.toggle_layout;
      LinearLayout toggleLayout = rootView.findViewById(id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      View userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }
      NimTeamMemberItemBinding binding_userLayout = NimTeamMemberItemBinding.bind(userLayout);

      // The cast requires the layout's top element to be a LinearLayout, checked only after all
      // six children and their nested bindings are in place.
      return new UserProfileActivityBinding((LinearLayout) rootView, binding_clearHistory,
          binding_createTeamLayout, binding_messageHistory, binding_reportPerson, toggleLayout,
          binding_userLayout);
    }
    // id holds whichever of the six lookups returned null, because each one assigns it just before
    // its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
