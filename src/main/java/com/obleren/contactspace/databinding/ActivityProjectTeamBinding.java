/*
 * Binds the team screen layout's list, toolbar, empty-state layout and team-number text to typed
 * fields. Either inflate overload inflates the layout without attaching, optionally adds it to the
 * parent, and calls bind. bind looks up each view in a fixed order and either throws for the first
 * missing one or builds the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityProjectTeamBinding implements ViewBinding {
  /**
   * Cast from the view given to bind after all lookups pass, so a root of another class throws
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvTeamNumber;

  private ActivityProjectTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull MyToolBar toolbar, @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. A non-null parent
    // still supplies layout params, and attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_project_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Reaching the return below means empty_layout, recyclerView, toolbar and tvTeamNumber were
    // all found; any null breaks out with id naming it.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTeamNumber;
      TextView tvTeamNumber = rootView.findViewById(id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      return new ActivityProjectTeamBinding((RelativeLayout) rootView, emptyLayout, recyclerView,
          toolbar, tvTeamNumber);
    }
    // Example: with only tvTeamNumber absent, the three earlier lookups succeed, id holds
    // R.id.tvTeamNumber, and the thrown message ends in :id/tvTeamNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
