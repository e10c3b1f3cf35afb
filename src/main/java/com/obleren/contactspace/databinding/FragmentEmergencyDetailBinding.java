/*
 * Inflates or wraps the fragment_emergency_detail layout and keeps typed, non-null references to
 * its RelativeLayout root and eight child views. Both inflate overloads end in bind. bind looks up
 * every child by ID and calls the private constructor only after all eight are found, so code
 * holding an instance can use any public field without a null check. A layout lacking any of the
 * IDs makes bind throw rather than return a partly filled object.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentEmergencyDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout
   * instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout layoutRisk;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRisk;

  /**
   * Only bind calls this, and only after each argument has been found, so the non-null annotations
   * hold for every instance.
   */
  private FragmentEmergencyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaLayout, @NonNull LinearLayout layoutRisk, @NonNull TextView tvArea,
      @NonNull TextView tvContact, @NonNull TextView tvManager, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.layoutRisk = layoutRisk;
    this.tvArea = tvArea;
    this.tvContact = tvContact;
    this.tvManager = tvManager;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the call returns the inflated root itself rather than the parent. The addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_emergency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that failed. For
    // example, if area_layout and layoutRisk are found but tvArea is not, the exception names
    // tvArea. Lookups run in field order, so only the first missing ID is reported.
    missingId: {
      id = R.id.area_layout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.layoutRisk;
      LinearLayout layoutRisk = rootView.findViewById(id);
      if (layoutRisk == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = rootView.findViewById(id);
      if (tvRisk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a view that was not inflated from this layout.
      return new FragmentEmergencyDetailBinding((RelativeLayout) rootView, areaLayout, layoutRisk,
          tvArea, tvContact, tvManager, tvName, tvPhoneNumber, tvRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
