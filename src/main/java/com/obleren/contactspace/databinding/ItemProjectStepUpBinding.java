/*
 * Binds the views of the item_project_step_up layout to typed, final fields. The inflate overloads
 * create the tree from the layout resource and then call bind on its root. bind finds line,
 * stepUpDot and four text views by ID and builds the binding only when all six exist. If one is
 * missing, the search stops at it and throws, so a binding returned from any of these methods
 * never has an unset field.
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

public final class ItemProjectStepUpBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot so that the binding conforms to the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View stepUpDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemProjectStepUpBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View stepUpDot, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.line = line;
    this.stepUpDot = stepUpDot;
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
  public static ItemProjectStepUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectStepUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater derives layout parameters from it but, because attach is
    // false, does not add the view.
    View root = inflater.inflate(R.layout.item_project_step_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectStepUpBinding bind(@NonNull View rootView) {
    // The ID of the current lookup, read after the labeled block to build the error message.
    int id;
    missingId: {
      // Every break leaves the labeled block before the constructor call, so only a complete set
      // of views reaches the return.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.step_up_dot;
      View stepUpDot = rootView.findViewById(id);
      if (stepUpDot == null) {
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

      // The root must be a ConstraintLayout for this cast; any other root type fails with
      // ClassCastException.
      return new ItemProjectStepUpBinding((ConstraintLayout) rootView, line, stepUpDot, tvDate,
          tvDetail, tvName, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:id/name form; for example, a missing
    // step_up_dot produces a message ending in id/step_up_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
