/*
 * Binds the R.layout.activity_account_complete layout to a LinearLayout root and seven typed child
 * views. inflate creates the tree and defers to bind. bind finds each id in turn and builds the
 * instance only when all seven are present; otherwise it throws with the first missing name. All
 * fields are final and set once by the private constructor.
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
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityAccountCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvJob;

  /**
   * Typed as EditText, so the lookup in bind throws ClassCastException if the view with this id is
   * not an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityAccountCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCompany, @NonNull EditText etName, @NonNull MyToolBar toolbar,
      @NonNull TextView tvArea, @NonNull TextView tvJob, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCompany = etCompany;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvJob = tvJob;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_complete, parent, false);
    // A true flag with a null parent fails at addView, and the attachment stays even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported: with both etName and tvJob absent,
      // the message names etName.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCompany;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child lookup has succeeded.
      return new ActivityAccountCompleteBinding((LinearLayout) rootView, btnSubmit, etCompany,
          etName, toolbar, tvArea, tvJob, tvPhone);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
