/*
 * Gives typed access to the contract-signing layout: a submit Button, a price EditText and three
 * TextViews for attachment, customer name and project name. Either inflate overload builds the
 * tree and hands its root to bind. bind resolves the five ids in order and returns a binding
 * holding them, or throws naming the first id it could not find. No toolbar is bound in this
 * layout.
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
 * Binds R.layout.activity_sign_contract, rooted at a LinearLayout with 5 required child views.
 */
public final class ActivitySignContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as EditText, so the price comes back from getText as an Editable, and any number parsing
   * is left to the caller.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvProjectName;

  private ActivitySignContractBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPrice, @NonNull TextView tvAttachment, @NonNull TextView tvCustomerName,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPrice = etPrice;
    this.tvAttachment = tvAttachment;
    this.tvCustomerName = tvCustomerName;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes give no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_sign_contract, parent, false);
    // parent receives the root before bind runs, so a missing id still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignContractBinding bind(@NonNull View rootView) {
    // Holds the current id. For example, if tvAttachment is absent, id equals R.id.tvAttachment at
    // the break, after btnSubmit and etPrice were found, and the two name TextViews are never
    // searched.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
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

      // Reached once all five lookups succeed; the root itself must be a LinearLayout for the
      // cast.
      return new ActivitySignContractBinding((LinearLayout) rootView, btnSubmit, etPrice,
          tvAttachment, tvCustomerName, tvProjectName);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
