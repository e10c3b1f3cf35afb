/*
 * Exposes the views of the activity_environment_materials_list layout as typed fields: a
 * LinearLayout root holding a submit Button, an ImageView, a MyToolBar and a TextView. Either
 * inflate overload inflates the layout and passes the tree to bind, which looks up the four
 * children by ID in order and throws NullPointerException naming the first one missing.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityEnvironmentMaterialsListBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitProject;

  @NonNull
  public final ImageView ivFileSelected;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvMaterialsList;

  private ActivityEnvironmentMaterialsListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitProject, @NonNull ImageView ivFileSelected,
      @NonNull MyToolBar toolbar, @NonNull TextView tvMaterialsList) {
    this.rootView = rootView;
    this.btnSubmitProject = btnSubmitProject;
    this.ivFileSelected = ivFileSelected;
    this.toolbar = toolbar;
    this.tvMaterialsList = tvMaterialsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentMaterialsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use the static factory methods to create a new instance of this class.
   */
  @NonNull
  public static ActivityEnvironmentMaterialsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only provides layout parameters and addView attaches, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_environment_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentMaterialsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake-case IDs such as btn_submit_project map to camelCase fields such as
      // btnSubmitProject.
      id = R.id.btn_submit_project;
      Button btnSubmitProject = rootView.findViewById(id);
      if (btnSubmitProject == null) {
        break missingId;
      }

      id = R.id.iv_file_selected;
      ImageView ivFileSelected = rootView.findViewById(id);
      if (ivFileSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_materials_list;
      TextView tvMaterialsList = rootView.findViewById(id);
      if (tvMaterialsList == null) {
        break missingId;
      }

      return new ActivityEnvironmentMaterialsListBinding((LinearLayout) rootView, btnSubmitProject,
          ivFileSelected, toolbar, tvMaterialsList);
    }
    // Example: if iv_file_selected is absent, id is R.id.iv_file_selected and the message names it
    // as package:id/iv_file_selected; toolbar and tv_materials_list are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
