/*
 * Binds the activity_business_complete layout: a submit button, three text fields, two labels and
 * the toolbar under a RelativeLayout. A caller inflates through either inflate method, both of
 * which finish in bind, or passes an existing root to bind. bind fetches the seven views in
 * alphabetical field order and fails fast on the first one missing; otherwise it returns an
 * instance with every field set.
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

public final class ActivityBusinessCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCompany;

  /**
   * An EditText, so the layout must place an editable view under this id, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityBusinessCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull MyToolBar toolbar, @NonNull TextView tvArea, @NonNull TextView tvCompany,
      @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvCompany = tvCompany;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which also means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only informs layout params, and attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.activity_business_complete, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block bypasses the constructor call and reaches the throw, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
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

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityBusinessCompleteBinding((RelativeLayout) rootView, btnSubmit, etIdCard,
          etName, toolbar, tvArea, tvCompany, tvPhone);
    }
    // For example, a missing tvArea leaves id as R.id.tvArea, whose resource name is then put into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
