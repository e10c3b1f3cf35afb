/*
 * Binds the fragment_project_detail layout, whose root is a NestedScrollView, to typed references
 * for thirteen LinearLayout containers and eighteen TextViews. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up every required ID in a fixed order. It either
 * builds an instance holding all of them or throws a NullPointerException naming the first ID it
 * could not find. Every field is final and set once in the private constructor, so a caller gets
 * all references or none, and getRoot gives back the scroll view itself.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete binding type.
 */
public final class FragmentProjectDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView. bind casts the root to this type, so a layout
   * rooted in some other view fails with a ClassCastException before any instance is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field from here on is assigned once from bind's lookups. It stays non-null for the
   * life of the instance, because bind throws rather than pass on a missing view.
   */
  @NonNull
  public final LinearLayout approveCodeLayout;

  @NonNull
  public final LinearLayout approveLayout;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout buildLayout;

  @NonNull
  public final LinearLayout buildNatureLayout;

  @NonNull
  public final LinearLayout coversAreaLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout investEnvLayout;

  @NonNull
  public final LinearLayout investSumLayout;

  @NonNull
  public final LinearLayout isStartLayout;

  @NonNull
  public final LinearLayout layoutEconomy;

  @NonNull
  public final LinearLayout layoutProject;

  @NonNull
  public final LinearLayout situationLayout;

  /**
   * The TextView fields follow the layouts in the same name order that bind checks them.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvApproveApartment;

  @NonNull
  public final TextView tvApproveCode;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBuildAddress;

  @NonNull
  public final TextView tvBuildNature;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEconomy;

  @NonNull
  public final TextView tvInvestEnv;

  @NonNull
  public final TextView tvInvestSum;

  @NonNull
  public final TextView tvIsStart;

  @NonNull
  public final TextView tvLandArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvSituation;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls it once every
   * argument was found. The argument order must match the call at the end of bind one for one,
   * because the many same-typed parameters would accept a swapped pair without a compile error.
   */
  private FragmentProjectDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout approveCodeLayout, @NonNull LinearLayout approveLayout,
      @NonNull LinearLayout areaLayout, @NonNull LinearLayout buildLayout,
      @NonNull LinearLayout buildNatureLayout, @NonNull LinearLayout coversAreaLayout,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout investEnvLayout,
      @NonNull LinearLayout investSumLayout, @NonNull LinearLayout isStartLayout,
      @NonNull LinearLayout layoutEconomy, @NonNull LinearLayout layoutProject,
      @NonNull LinearLayout situationLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvApartment, @NonNull TextView tvApproveApartment,
      @NonNull TextView tvApproveCode, @NonNull TextView tvArea, @NonNull TextView tvBuildAddress,
      @NonNull TextView tvBuildNature, @NonNull TextView tvCode, @NonNull TextView tvContact,
      @NonNull TextView tvDate, @NonNull TextView tvEconomy, @NonNull TextView tvInvestEnv,
      @NonNull TextView tvInvestSum, @NonNull TextView tvIsStart, @NonNull TextView tvLandArea,
      @NonNull TextView tvName, @NonNull TextView tvProjectType, @NonNull TextView tvSituation) {
    this.rootView = rootView;
    this.approveCodeLayout = approveCodeLayout;
    this.approveLayout = approveLayout;
    this.areaLayout = areaLayout;
    this.buildLayout = buildLayout;
    this.buildNatureLayout = buildNatureLayout;
    this.coversAreaLayout = coversAreaLayout;
    this.dateLayout = dateLayout;
    this.investEnvLayout = investEnvLayout;
    this.investSumLayout = investSumLayout;
    this.isStartLayout = isStartLayout;
    this.layoutEconomy = layoutEconomy;
    this.layoutProject = layoutProject;
    this.situationLayout = situationLayout;
    this.tvAddress = tvAddress;
    this.tvApartment = tvApartment;
    this.tvApproveApartment = tvApproveApartment;
    this.tvApproveCode = tvApproveCode;
    this.tvArea = tvArea;
    this.tvBuildAddress = tvBuildAddress;
    this.tvBuildNature = tvBuildNature;
    this.tvCode = tvCode;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvEconomy = tvEconomy;
    this.tvInvestEnv = tvInvestEnv;
    this.tvInvestSum = tvInvestSum;
    this.tvIsStart = tvIsStart;
    this.tvLandArea = tvLandArea;
    this.tvName = tvName;
    this.tvProjectType = tvProjectType;
    this.tvSituation = tvSituation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root every time: the view that inflate produced or that was passed to bind.
    return rootView;
  }

  /**
   * Form for callers with no container: no layout params come from a parent and nothing is
   * attached.
   */
  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout root itself, not the parent. That way bind always receives the
    // NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_project_detail, parent, false);
    // Attaching here rather than inside the inflater call keeps the returned view the same in both
    // cases. With attach true, the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's exception, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, since findViewById searches rootView and
   * its descendants.
   */
  @NonNull
  public static FragmentProjectDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below,
    // with id still holding the ID that failed.
    missingId: {
      // Lookups run in field-name order, so when several views are missing the exception names
      // only the first in this order. For example, with both tvDate and tvName absent, the tvDate
      // check runs first and its name is reported.
      id = R.id.approveCodeLayout;
      LinearLayout approveCodeLayout = rootView.findViewById(id);
      if (approveCodeLayout == null) {
        break missingId;
      }

      id = R.id.approveLayout;
      LinearLayout approveLayout = rootView.findViewById(id);
      if (approveLayout == null) {
        break missingId;
      }

      // The resource ID is area_layout while the field is areaLayout. The lookup goes by the
      // resource ID as written.
      id = R.id.area_layout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.buildLayout;
      LinearLayout buildLayout = rootView.findViewById(id);
      if (buildLayout == null) {
        break missingId;
      }

      // build_nature_layout likewise differs in form from the field name buildNatureLayout.
      id = R.id.build_nature_layout;
      LinearLayout buildNatureLayout = rootView.findViewById(id);
      if (buildNatureLayout == null) {
        break missingId;
      }

      id = R.id.coversAreaLayout;
      LinearLayout coversAreaLayout = rootView.findViewById(id);
      if (coversAreaLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.investEnvLayout;
      LinearLayout investEnvLayout = rootView.findViewById(id);
      if (investEnvLayout == null) {
        break missingId;
      }

      id = R.id.investSumLayout;
      LinearLayout investSumLayout = rootView.findViewById(id);
      if (investSumLayout == null) {
        break missingId;
      }

      id = R.id.isStartLayout;
      LinearLayout isStartLayout = rootView.findViewById(id);
      if (isStartLayout == null) {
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

      id = R.id.situationLayout;
      LinearLayout situationLayout = rootView.findViewById(id);
      if (situationLayout == null) {
        break missingId;
      }

      // From here on the lookups are TextViews. An ID bound to a view of another class throws
      // ClassCastException at the assignment instead of taking the missing-view path.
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

      id = R.id.tvApproveApartment;
      TextView tvApproveApartment = rootView.findViewById(id);
      if (tvApproveApartment == null) {
        break missingId;
      }

      id = R.id.tvApproveCode;
      TextView tvApproveCode = rootView.findViewById(id);
      if (tvApproveCode == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBuildAddress;
      TextView tvBuildAddress = rootView.findViewById(id);
      if (tvBuildAddress == null) {
        break missingId;
      }

      id = R.id.tvBuildNature;
      TextView tvBuildNature = rootView.findViewById(id);
      if (tvBuildNature == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEconomy;
      TextView tvEconomy = rootView.findViewById(id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tvInvestEnv;
      TextView tvInvestEnv = rootView.findViewById(id);
      if (tvInvestEnv == null) {
        break missingId;
      }

      id = R.id.tvInvestSum;
      TextView tvInvestSum = rootView.findViewById(id);
      if (tvInvestSum == null) {
        break missingId;
      }

      id = R.id.tvIsStart;
      TextView tvIsStart = rootView.findViewById(id);
      if (tvIsStart == null) {
        break missingId;
      }

      id = R.id.tvLandArea;
      TextView tvLandArea = rootView.findViewById(id);
      if (tvLandArea == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProjectType;
      TextView tvProjectType = rootView.findViewById(id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvSituation;
      TextView tvSituation = rootView.findViewById(id);
      if (tvSituation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a NestedScrollView.
      return new FragmentProjectDetailBinding((NestedScrollView) rootView, approveCodeLayout,
          approveLayout, areaLayout, buildLayout, buildNatureLayout, coversAreaLayout, dateLayout,
          investEnvLayout, investSumLayout, isStartLayout, layoutEconomy, layoutProject,
          situationLayout, tvAddress, tvApartment, tvApproveApartment, tvApproveCode, tvArea,
          tvBuildAddress, tvBuildNature, tvCode, tvContact, tvDate, tvEconomy, tvInvestEnv,
          tvInvestSum, tvIsStart, tvLandArea, tvName, tvProjectType, tvSituation);
    }
    // The local string shares the label's name without conflict, because Java keeps labels apart
    // from variables. getResourceName turns the numeric id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
