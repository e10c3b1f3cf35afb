/*
 * Binds the fragment_project_plan layout, rooted in a FrameLayout, to typed references for four
 * LinearLayout containers and seven TextViews. inflate creates the tree, adds it to a parent if
 * asked, and passes it to bind. bind checks each ID in field-name order and either returns a
 * complete instance or throws a NullPointerException naming the first ID not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentProjectPlanBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind's cast fails with ClassCastException for a layout rooted in any
   * other view type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout projectPlanLayout;

  @NonNull
  public final LinearLayout publicLayout;

  @NonNull
  public final LinearLayout techniqueLayout;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTechnique;

  /**
   * Private, with arguments in the same order as the call at the end of bind. The seven TextView
   * parameters would take a swapped pair without a compile error.
   */
  private FragmentProjectPlanBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout projectPlanLayout,
      @NonNull LinearLayout publicLayout, @NonNull LinearLayout techniqueLayout,
      @NonNull TextView tvEndDate, @NonNull TextView tvPayment, @NonNull TextView tvPlan,
      @NonNull TextView tvReportType, @NonNull TextView tvReview, @NonNull TextView tvStartDate,
      @NonNull TextView tvTechnique) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.projectPlanLayout = projectPlanLayout;
    this.publicLayout = publicLayout;
    this.techniqueLayout = techniqueLayout;
    this.tvEndDate = tvEndDate;
    this.tvPayment = tvPayment;
    this.tvPlan = tvPlan;
    this.tvReportType = tvReportType;
    this.tvReview = tvReview;
    this.tvStartDate = tvStartDate;
    this.tvTechnique = tvTechnique;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the view returned here is
    // always the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_project_plan, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectPlanBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, with id left at the ID that failed.
    missingId: {
      // The resource ID empty_layout differs in form from the field emptyLayout. The lookup goes
      // by the resource ID.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.projectPlanLayout;
      LinearLayout projectPlanLayout = rootView.findViewById(id);
      if (projectPlanLayout == null) {
        break missingId;
      }

      id = R.id.publicLayout;
      LinearLayout publicLayout = rootView.findViewById(id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.techniqueLayout;
      LinearLayout techniqueLayout = rootView.findViewById(id);
      if (techniqueLayout == null) {
        break missingId;
      }

      // As above, a view of another class under one of these TextView IDs throws
      // ClassCastException here rather than reaching the missing-view message.
      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      TextView tvReportType = rootView.findViewById(id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTechnique;
      TextView tvTechnique = rootView.findViewById(id);
      if (tvTechnique == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. With tvStartDate alone absent, for
      // instance, control leaves at its check and this line never runs.
      return new FragmentProjectPlanBinding((FrameLayout) rootView, emptyLayout, projectPlanLayout,
          publicLayout, techniqueLayout, tvEndDate, tvPayment, tvPlan, tvReportType, tvReview,
          tvStartDate, tvTechnique);
    }
    // getResourceName maps the numeric id to its full resource name, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
