/*
 * Exposes the list and title views of activity_project_type_second as typed fields beside its
 * root. Each inflate overload ends in bind, which checks project_type_list and then
 * project_type_second_title and throws naming the first it cannot find, so every returned binding
 * holds both. BaseActivity calls inflate(LayoutInflater) or bind(View) by reflection, so those
 * static signatures must keep their shape.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_project_type_second, rooted at a LinearLayout with 2 required child views.
 */
public final class ActivityProjectTypeSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView projectTypeList;

  /**
   * Set from project_type_second_title; non-null because bind checks it before constructing.
   */
  @NonNull
  public final TextView projectTypeSecondTitle;

  private ActivityProjectTypeSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView projectTypeList, @NonNull TextView projectTypeSecondTitle) {
    this.rootView = rootView;
    this.projectTypeList = projectTypeList;
    this.projectTypeSecondTitle = projectTypeSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTypeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseActivity uses this entry when getLayout returns 0: it inflates with no parent and leaves
    // the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTypeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_project_type_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTypeSecondBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.project_type_list;
      RecyclerView projectTypeList = rootView.findViewById(id);
      if (projectTypeList == null) {
        break missingId;
      }

      id = R.id.project_type_second_title;
      TextView projectTypeSecondTitle = rootView.findViewById(id);
      // Reached only when the list was found, so a failure here reports the title id.
      if (projectTypeSecondTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityProjectTypeSecondBinding((LinearLayout) rootView, projectTypeList,
          projectTypeSecondTitle);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/project_type_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
