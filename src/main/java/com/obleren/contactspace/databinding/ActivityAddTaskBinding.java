/*
 * Holds typed references to the eight named views of the add-task screen, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads funnel into bind, which looks up
 * each id under the root, stops at the first absent one and throws; otherwise it hands all
 * references to the private constructor. The fields are final and set only there, so a binding
 * either has every view or never exists.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_add_task, rooted at a LinearLayout with 8 required child views.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTaskEndTimeValue;

  @NonNull
  public final TextView addTaskNameValue;

  @NonNull
  public final TextView addTaskStartTimeValue;

  @NonNull
  public final EditText addTaskTitleValue;

  @NonNull
  public final Button btnConfirmAddTask;

  @NonNull
  public final LinearLayout btnEndTime;

  @NonNull
  public final LinearLayout btnPersonName;

  @NonNull
  public final LinearLayout btnStartTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityAddTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTaskEndTimeValue, @NonNull TextView addTaskNameValue,
      @NonNull TextView addTaskStartTimeValue, @NonNull EditText addTaskTitleValue,
      @NonNull Button btnConfirmAddTask, @NonNull LinearLayout btnEndTime,
      @NonNull LinearLayout btnPersonName, @NonNull LinearLayout btnStartTime) {
    this.rootView = rootView;
    this.addTaskEndTimeValue = addTaskEndTimeValue;
    this.addTaskNameValue = addTaskNameValue;
    this.addTaskStartTimeValue = addTaskStartTimeValue;
    this.addTaskTitleValue = addTaskTitleValue;
    this.btnConfirmAddTask = btnConfirmAddTask;
    this.btnEndTime = btnEndTime;
    this.btnPersonName = btnPersonName;
    this.btnStartTime = btnStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_*
    // attributes on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    // The view is added before bind runs, so if bind then throws, the inflated tree stays inside
    // parent while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.addTaskEndTimeValue;
      // findViewById searches rootView itself and all its descendants. Its generic result is cast
      // to TextView on assignment, so a view with this id of another type throws
      // ClassCastException here rather than the NullPointerException below.
      TextView addTaskEndTimeValue = rootView.findViewById(id);
      if (addTaskEndTimeValue == null) {
        break missingId;
      }

      id = R.id.addTaskNameValue;
      TextView addTaskNameValue = rootView.findViewById(id);
      if (addTaskNameValue == null) {
        break missingId;
      }

      id = R.id.addTaskStartTimeValue;
      TextView addTaskStartTimeValue = rootView.findViewById(id);
      if (addTaskStartTimeValue == null) {
        break missingId;
      }

      id = R.id.addTaskTitleValue;
      // Checks run in the order written: if both addTaskTitleValue and btnStartTime were absent,
      // the message would name addTaskTitleValue.
      EditText addTaskTitleValue = rootView.findViewById(id);
      if (addTaskTitleValue == null) {
        break missingId;
      }

      id = R.id.btnConfirmAddTask;
      Button btnConfirmAddTask = rootView.findViewById(id);
      if (btnConfirmAddTask == null) {
        break missingId;
      }

      id = R.id.btnEndTime;
      LinearLayout btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnPersonName;
      LinearLayout btnPersonName = rootView.findViewById(id);
      if (btnPersonName == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      LinearLayout btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException even when all eight children are present.
      return new ActivityAddTaskBinding((LinearLayout) rootView, addTaskEndTimeValue,
          addTaskNameValue, addTaskStartTimeValue, addTaskTitleValue, btnConfirmAddTask, btnEndTime,
          btnPersonName, btnStartTime);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/addTaskEndTimeValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
