/*
 * Binds the fragment_environment_project_detail layout, rooted in a ScrollView, to twelve required
 * children: two LinearLayouts, nine TextViews and one NestedScrollWebView. Every route into the
 * class goes through bind. bind looks up the IDs in field order and either builds the object with
 * all references set or throws an exception naming the first ID it could not find. Once
 * constructed, an instance holds only final fields, so the references never change or become null.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.NestedScrollWebView;

public final class FragmentEnvironmentProjectDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout buildNatureLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBuildCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Because the field is a NestedScrollWebView, bind's lookup casts the found view to that class.
   * A view of another class under wv_scheme therefore fails with ClassCastException at the lookup
   * rather than at the null check.
   */
  @NonNull
  public final NestedScrollWebView wvScheme;

  /**
   * The parameters are positional, and nine of them are TextViews. Swapping two in bind's call
   * would compile but point fields at the wrong views, so keep this order and bind's call in step.
   */
  private FragmentEnvironmentProjectDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout areaLayout, @NonNull LinearLayout buildNatureLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvApartment, @NonNull TextView tvArea,
      @NonNull TextView tvBuildCompany, @NonNull TextView tvContact,
      @NonNull TextView tvContactPhone, @NonNull TextView tvEndTime, @NonNull TextView tvName,
      @NonNull TextView tvStartTime, @NonNull NestedScrollWebView wvScheme) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.buildNatureLayout = buildNatureLayout;
    this.tvAddress = tvAddress;
    this.tvApartment = tvApartment;
    this.tvArea = tvArea;
    this.tvBuildCompany = tvBuildCompany;
    this.tvContact = tvContact;
    this.tvContactPhone = tvContactPhone;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.wvScheme = wvScheme;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, with no layout parameters taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, so the inflater returns the inflated root. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_environment_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentProjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // Several resource IDs differ from their field names. area_layout, build_nature_layout and
    // wv_scheme map to areaLayout, buildNatureLayout and wvScheme, so the layout XML must be
    // searched by the ID, not the field name. id is set before each lookup, so the break leaves it
    // on the first missing one.
    missingId: {
      id = R.id.area_layout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.build_nature_layout;
      LinearLayout buildNatureLayout = rootView.findViewById(id);
      if (buildNatureLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApartment;
      TextView tvApartment = rootView.findViewById(id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBuildCompany;
      TextView tvBuildCompany = rootView.findViewById(id);
      if (tvBuildCompany == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.wv_scheme;
      NestedScrollWebView wvScheme = rootView.findViewById(id);
      if (wvScheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, for example a view
      // inflated from another layout.
      return new FragmentEnvironmentProjectDetailBinding((ScrollView) rootView, areaLayout,
          buildNatureLayout, tvAddress, tvApartment, tvArea, tvBuildCompany, tvContact,
          tvContactPhone, tvEndTime, tvName, tvStartTime, wvScheme);
    }
    // The numeric ID is turned into its package:type/entry resource name, so the message names,
    // for example, build_nature_layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
