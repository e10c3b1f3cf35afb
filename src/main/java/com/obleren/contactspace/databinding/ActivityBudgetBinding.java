/*
 * Gives typed access to the views of the activity_budget layout, mostly row containers, text
 * fields and labels, plus a submit button and the toolbar. The inflate overloads inflate that
 * layout and delegate to bind. bind checks each required view by id in alphabetical field order
 * and either returns a fully populated, immutable instance or throws. Because the lookups stop at
 * the first gap, only one missing id is ever reported, even when several are absent. getRoot
 * exposes the RelativeLayout at the top.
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

public final class ActivityBudgetBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot; it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAddress;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View btnChoose;

  @NonNull
  public final RelativeLayout btnFileList;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final RelativeLayout btnManager;

  @NonNull
  public final RelativeLayout btnRegion;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBuildName;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MyToolBar toolbar;

  /**
   * Typed as an EditText, so the view under this id must be editable. A plain TextView there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvFileList;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvRegion;

  /**
   * Callers never build this directly: only bind calls it, after every view has been found.
   */
  private ActivityBudgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddress, @NonNull View btnChoose,
      @NonNull RelativeLayout btnFileList, @NonNull RelativeLayout btnLocation,
      @NonNull RelativeLayout btnManager, @NonNull RelativeLayout btnRegion,
      @NonNull Button btnSubmit, @NonNull EditText etBuildName, @NonNull EditText etCode,
      @NonNull EditText etContact, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull MyToolBar toolbar, @NonNull EditText tvAddress, @NonNull TextView tvFileList,
      @NonNull TextView tvLocation, @NonNull TextView tvManager, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnChoose = btnChoose;
    this.btnFileList = btnFileList;
    this.btnLocation = btnLocation;
    this.btnManager = btnManager;
    this.btnRegion = btnRegion;
    this.btnSubmit = btnSubmit;
    this.etBuildName = etBuildName;
    this.etCode = etCode;
    this.etContact = etContact;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvFileList = tvFileList;
    this.tvLocation = tvLocation;
    this.tvManager = tvManager;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is inflated with no parent and
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the root from the
    // parent's layout params without adding it; the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_budget, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block through break skips the return; execution falls through to the throw,
    // with id naming the view that was not found.
    missingId: {
      id = R.id.btnAddress;
      RelativeLayout btnAddress = rootView.findViewById(id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      // findViewById searches the root itself and its descendants, so a root carrying this id
      // would also match.
      View btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnFileList;
      RelativeLayout btnFileList = rootView.findViewById(id);
      if (btnFileList == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      RelativeLayout btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnManager;
      RelativeLayout btnManager = rootView.findViewById(id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btnRegion;
      RelativeLayout btnRegion = rootView.findViewById(id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order. If both etCode and tvRegion are missing, only
      // etCode is reported, because it is checked first.
      id = R.id.etBuildName;
      EditText etBuildName = rootView.findViewById(id);
      if (etBuildName == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.tvAddress;
      EditText tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFileList;
      TextView tvFileList = rootView.findViewById(id);
      if (tvFileList == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here
      // after all the lookups succeed.
      return new ActivityBudgetBinding((RelativeLayout) rootView, btnAddress, btnChoose,
          btnFileList, btnLocation, btnManager, btnRegion, btnSubmit, etBuildName, etCode,
          etContact, etName, etPhone, toolbar, tvAddress, tvFileList, tvLocation, tvManager,
          tvRegion);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
