/*
 * Holds typed references to the views of the fragment_acceptance_detail layout, whose root is a
 * NestedScrollView, so callers reach three LinearLayout sections and ten TextViews without
 * repeated lookups. Both inflate overloads end in bind, which finds every required id under the
 * root and either builds the binding or throws, naming the first id it could not find. The
 * one-argument inflate passes no parent, so the root gets no layout parameters from a container.
 * Every field is final and set once, so a binding always points at the same views it was built
 * with.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentAcceptanceDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as NestedScrollView because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up by R.id.area_layout, the only id in this class not spelled the same as its field.
   */
  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout layoutEconomy;

  @NonNull
  public final LinearLayout layoutProject;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDebugDate;

  @NonNull
  public final TextView tvEconomy;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of the
   * thirteen child views is null.
   */
  private FragmentAcceptanceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout areaLayout, @NonNull LinearLayout layoutEconomy,
      @NonNull LinearLayout layoutProject, @NonNull TextView tvArea, @NonNull TextView tvContact,
      @NonNull TextView tvDebugDate, @NonNull TextView tvEconomy, @NonNull TextView tvEndDate,
      @NonNull TextView tvManager, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvProjectType, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.layoutEconomy = layoutEconomy;
    this.layoutProject = layoutProject;
    this.tvArea = tvArea;
    this.tvContact = tvContact;
    this.tvDebugDate = tvDebugDate;
    this.tvEconomy = tvEconomy;
    this.tvEndDate = tvEndDate;
    this.tvManager = tvManager;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProjectType = tvProjectType;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the NestedScrollView without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout parameters. When
   * attachToParent is true the root is added with addView afterwards, and that step requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_acceptance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree, root included, holds the listed ids. The lookup order decides
   * which id is reported when several are absent.
   */
  @NonNull
  public static FragmentAcceptanceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that just failed.
      id = R.id.area_layout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.layoutEconomy;
      LinearLayout layoutEconomy = rootView.findViewById(id);
      if (layoutEconomy == null) {
        break missingId;
      }

      id = R.id.layoutProject;
      LinearLayout layoutProject = rootView.findViewById(id);
      if (layoutProject == null) {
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

      id = R.id.tvDebugDate;
      TextView tvDebugDate = rootView.findViewById(id);
      if (tvDebugDate == null) {
        break missingId;
      }

      id = R.id.tvEconomy;
      TextView tvEconomy = rootView.findViewById(id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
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

      id = R.id.tvProjectType;
      TextView tvProjectType = rootView.findViewById(id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here even when all ids are found.
      return new FragmentAcceptanceDetailBinding((NestedScrollView) rootView, areaLayout,
          layoutEconomy, layoutProject, tvArea, tvContact, tvDebugDate, tvEconomy, tvEndDate,
          tvManager, tvName, tvPhoneNumber, tvProjectType, tvStartDate);
    }
    // Reached only by a break. getResourceName returns the package:type/entry form, so a missing
    // tvManager yields a message ending in com.obleren.contactspace:id/tvManager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
