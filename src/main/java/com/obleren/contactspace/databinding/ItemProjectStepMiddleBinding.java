/*
 * Binds the views of the item_project_step_middle layout to typed, final fields in the same way as
 * the other step bindings. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up the two connector views and the four text views in a fixed order and returns a
 * binding only when every one is present. The first absent view ends the search and is reported by
 * its resource name in a NullPointerException. getRoot exposes the ConstraintLayout that the
 * lookups were made against.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemProjectStepMiddleBinding implements ViewBinding {
  /**
   * The ConstraintLayout the child views were found under; it stays the same for the life of the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View middleLine;

  @NonNull
  public final View stepMiddleDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemProjectStepMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View middleLine, @NonNull View stepMiddleDot, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.middleLine = middleLine;
    this.stepMiddleDot = stepMiddleDot;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectStepMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root keeps whatever layout parameters it gets
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectStepMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the binding decides on attachment itself; the parent,
    // if given, is used only to derive layout parameters.
    View root = inflater.inflate(R.layout.item_project_step_middle, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through the inflater keeps the returned value the item
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectStepMiddleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which ID could not be found.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing: middleLine is
      // checked first, so it is named even if later views are absent too.
      id = R.id.middleLine;
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.step_middle_dot;
      View stepMiddleDot = rootView.findViewById(id);
      if (stepMiddleDot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting to ConstraintLayout only works when the layout's root is of that type; otherwise a
      // ClassCastException is raised.
      return new ItemProjectStepMiddleBinding((ConstraintLayout) rootView, middleLine, stepMiddleDot,
          tvDate, tvDetail, tvName, tvPhone);
    }
    // For example, a layout without tvPhone passes the first five checks, leaves id as
    // R.id.tvPhone, and produces "Missing required view with ID: " followed by that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
