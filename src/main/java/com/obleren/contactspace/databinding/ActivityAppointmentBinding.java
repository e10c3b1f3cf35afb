/*
 * Exposes the seven named views of the appointment form as final typed fields, among them two
 * EditText inputs, a submit Button and an ImageView. Each inflate call hands its freshly inflated
 * root to bind, which resolves the ids under that root one after another. It returns a binding
 * only when none is null, and the first missing id ends the search with an exception naming it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_appointment, rooted at a LinearLayout with 7 required child views.
 */
public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTime;

  private ActivityAppointmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLocation,
      @NonNull Button btnSubmit, @NonNull EditText etAddress, @NonNull EditText etPhone,
      @NonNull TextView tvCustomerName, @NonNull TextView tvProjectName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.tvCustomerName = tvCustomerName;
    this.tvProjectName = tvProjectName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no container: nothing is attached, and layout_*
    // attributes on the root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    // Passing a parent with attachToParent false still lets the inflater build LayoutParams of
    // that parent's type for the root; only when the flag is true is the view also added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnLocation;
      ImageView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // Assignment casts the generic findViewById result, so a view under this id that is not an
      // EditText fails with ClassCastException, not with the missing-view error.
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; otherwise the cast throws even though every child
      // was found.
      return new ActivityAppointmentBinding((LinearLayout) rootView, btnLocation, btnSubmit,
          etAddress, etPhone, tvCustomerName, tvProjectName, tvTime);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
