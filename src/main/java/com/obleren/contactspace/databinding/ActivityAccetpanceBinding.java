/*
 * Binds the R.layout.activity_accetpance layout, holding typed references to sixteen child views
 * and its RelativeLayout root. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each id in a fixed order and either returns a fully populated instance or throws.
 * Because the constructor is private, bind is the only way to get an instance, so every public
 * field is final and non-null once one exists.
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

public final class ActivityAccetpanceBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot. bind casts it to RelativeLayout, so a layout
   * with another top-level type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDebugDate;

  @NonNull
  public final RelativeLayout btnEndDate;

  @NonNull
  public final RelativeLayout btnFileList;

  @NonNull
  public final RelativeLayout btnManager;

  @NonNull
  public final RelativeLayout btnStartDate;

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
  public final TextView tvDebugDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFileList;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvStartDate;

  private ActivityAccetpanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDebugDate, @NonNull RelativeLayout btnEndDate,
      @NonNull RelativeLayout btnFileList, @NonNull RelativeLayout btnManager,
      @NonNull RelativeLayout btnStartDate, @NonNull Button btnSubmit,
      @NonNull EditText etBuildName, @NonNull EditText etContact, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull MyToolBar toolbar, @NonNull TextView tvDebugDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvFileList, @NonNull TextView tvManager,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnDebugDate = btnDebugDate;
    this.btnEndDate = btnEndDate;
    this.btnFileList = btnFileList;
    this.btnManager = btnManager;
    this.btnStartDate = btnStartDate;
    this.btnSubmit = btnSubmit;
    this.etBuildName = etBuildName;
    this.etContact = etContact;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvDebugDate = tvDebugDate;
    this.tvEndDate = tvEndDate;
    this.tvFileList = tvFileList;
    this.tvManager = tvManager;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccetpanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccetpanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent, and that
    // root is what bind must search.
    View root = inflater.inflate(R.layout.activity_accetpance, parent, false);
    // When attachToParent is true the parent must be non-null or addView throws. The view is added
    // before bind runs, so a missing-view failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks the given view itself, and if an id appears twice the first match
   * found is the one bound.
   */
  @NonNull
  public static ActivityAccetpanceBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Checks stop at the first null. If btnEndDate and tvManager were both absent, id would hold
      // R.id.btnEndDate and only that name would be reported.
      id = R.id.btnDebugDate;
      RelativeLayout btnDebugDate = rootView.findViewById(id);
      if (btnDebugDate == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      RelativeLayout btnEndDate = rootView.findViewById(id);
      if (btnEndDate == null) {
        break missingId;
      }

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

      id = R.id.btnStartDate;
      RelativeLayout btnStartDate = rootView.findViewById(id);
      if (btnStartDate == null) {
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

      id = R.id.tvDebugDate;
      TextView tvDebugDate = rootView.findViewById(id);
      if (tvDebugDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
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

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen lookups, so a missing child is reported before
      // a wrong root type.
      return new ActivityAccetpanceBinding((RelativeLayout) rootView, btnDebugDate, btnEndDate,
          btnFileList, btnManager, btnStartDate, btnSubmit, etBuildName, etContact, etName, etPhone,
          toolbar, tvDebugDate, tvEndDate, tvFileList, tvManager, tvStartDate);
    }
    // Reached only by a break. getResourceName turns id into its full name in package:type/entry
    // form, such as com.obleren.contactspace:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no instance with a null field is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
