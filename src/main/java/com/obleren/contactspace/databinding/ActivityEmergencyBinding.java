/*
 * Gives typed access to the views of the activity_emergency layout: a RelativeLayout root and ten
 * child views, among them two RelativeLayout rows, a submit Button, four EditText fields, a
 * MyToolBar and two TextView labels. Either inflate overload inflates the layout and hands the
 * tree to bind, and bind can also be called directly on a tree that is already inflated. bind
 * finds every child by ID in a fixed order and either returns a filled instance or throws at the
 * first absent view, so no public field of a returned instance is null.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFileList;

  @NonNull
  public final RelativeLayout btnManager;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBuildName;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvFileList;

  @NonNull
  public final TextView tvManager;

  /**
   * Private, so bind is the only caller and each argument has already been found in the tree.
   */
  private ActivityEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFileList, @NonNull RelativeLayout btnManager,
      @NonNull Button btnSubmit, @NonNull EditText etBuildName, @NonNull EditText etContact,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull MyToolBar toolbar,
      @NonNull TextView tvFileList, @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.btnFileList = btnFileList;
    this.btnManager = btnManager;
    this.btnSubmit = btnSubmit;
    this.etBuildName = etBuildName;
    this.etContact = etContact;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvFileList = tvFileList;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use the static factory methods to create a new instance of this class.
   */
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only supplies layout parameters, and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labeled block, it holds the ID
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFileList;
      RelativeLayout btnFileList = rootView.findViewById(id);
      if (btnFileList == null) {
        break missingId;
      }

      id = R.id.btnManager;
      RelativeLayout btnManager = rootView.findViewById(id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBuildName;
      EditText etBuildName = rootView.findViewById(id);
      if (etBuildName == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFileList;
      TextView tvFileList = rootView.findViewById(id);
      if (tvFileList == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityEmergencyBinding((RelativeLayout) rootView, btnFileList, btnManager,
          btnSubmit, etBuildName, etContact, etName, etPhone, toolbar, tvFileList, tvManager);
    }
    // Example: with btnFileList present but btnManager absent, id is R.id.btnManager here and the
    // message ends with a name of the form package:id/btnManager; later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
