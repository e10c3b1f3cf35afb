/*
 * Binds the views of the item_project_step_down layout to typed, final fields so callers do not
 * need repeated ID lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each of the six required children by ID and either returns a
 * binding that holds all of them or throws, naming the first one it could not find. All fields are
 * set once in the private constructor, so one binding always refers to one view tree.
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

public final class ItemProjectStepDownBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot; the public fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View stepDownDot;

  @NonNull
  public final View stepDownLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemProjectStepDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull View stepDownDot, @NonNull View stepDownLine, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.stepDownDot = stepDownDot;
    this.stepDownLine = stepDownLine;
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
  public static ItemProjectStepDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectStepDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build the root's layout
    // parameters from the parent without adding it; the root is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_step_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectStepDownBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.step_down_dot;
      View stepDownDot = rootView.findViewById(id);
      if (stepDownDot == null) {
        break missingId;
      }

      id = R.id.step_down_line;
      View stepDownLine = rootView.findViewById(id);
      if (stepDownLine == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemProjectStepDownBinding((ConstraintLayout) rootView, stepDownDot, stepDownLine,
          tvDate, tvDetail, tvName, tvPhone);
    }
    // Reached only through a break. For example, if step_down_dot and step_down_line are found but
    // tvDate is not, id equals R.id.tvDate, and the message ends with its name in
    // package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
