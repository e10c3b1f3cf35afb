/*
 * Binds the ten views of the activity_explore layout, with their selection layouts, risk input and
 * file-list entry, to typed final fields under a LinearLayout root. inflate builds the tree from
 * that layout and hands the root to bind. bind finds each view by ID in a fixed order and passes
 * all of them to the private constructor. A missing view ends binding with a NullPointerException
 * naming the first ID that was not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityExploreBinding implements ViewBinding {
  /**
   * The layout root; bind casts the incoming view to LinearLayout, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExplore;

  /**
   * Typed as RelativeLayout, not Button, so the view at R.id.btnFileList must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnFileList;

  @NonNull
  public final LinearLayout buildTypeLayout;

  @NonNull
  public final LinearLayout economicTypeLayout;

  @NonNull
  public final EditText etRisk;

  @NonNull
  public final LinearLayout riskLayout;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvBuildType;

  @NonNull
  public final TextView tvEconomic;

  @NonNull
  public final TextView tvFileList;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private ActivityExploreBinding(@NonNull LinearLayout rootView, @NonNull Button btnExplore,
      @NonNull RelativeLayout btnFileList, @NonNull LinearLayout buildTypeLayout,
      @NonNull LinearLayout economicTypeLayout, @NonNull EditText etRisk,
      @NonNull LinearLayout riskLayout, @NonNull MyToolBar toolbar, @NonNull TextView tvBuildType,
      @NonNull TextView tvEconomic, @NonNull TextView tvFileList) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnFileList = btnFileList;
    this.buildTypeLayout = buildTypeLayout;
    this.economicTypeLayout = economicTypeLayout;
    this.etRisk = etRisk;
    this.riskLayout = riskLayout;
    this.toolbar = toolbar;
    this.tvBuildType = tvBuildType;
    this.tvEconomic = tvEconomic;
    this.tvFileList = tvFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the ID it tried; e.g. if only tvFileList is
    // missing, nine lookups succeed and id stays R.id.tvFileList.
    missingId: {
      id = R.id.btnExplore;
      Button btnExplore = rootView.findViewById(id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnFileList;
      RelativeLayout btnFileList = rootView.findViewById(id);
      if (btnFileList == null) {
        break missingId;
      }

      id = R.id.buildTypeLayout;
      LinearLayout buildTypeLayout = rootView.findViewById(id);
      if (buildTypeLayout == null) {
        break missingId;
      }

      id = R.id.economicTypeLayout;
      LinearLayout economicTypeLayout = rootView.findViewById(id);
      if (economicTypeLayout == null) {
        break missingId;
      }

      id = R.id.etRisk;
      EditText etRisk = rootView.findViewById(id);
      if (etRisk == null) {
        break missingId;
      }

      id = R.id.riskLayout;
      LinearLayout riskLayout = rootView.findViewById(id);
      if (riskLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuildType;
      TextView tvBuildType = rootView.findViewById(id);
      if (tvBuildType == null) {
        break missingId;
      }

      id = R.id.tvEconomic;
      TextView tvEconomic = rootView.findViewById(id);
      if (tvEconomic == null) {
        break missingId;
      }

      id = R.id.tvFileList;
      TextView tvFileList = rootView.findViewById(id);
      if (tvFileList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last.
      return new ActivityExploreBinding((LinearLayout) rootView, btnExplore, btnFileList,
          buildTypeLayout, economicTypeLayout, etRisk, riskLayout, toolbar, tvBuildType, tvEconomic,
          tvFileList);
    }
    // Gives a name such as "com.obleren.contactspace:id/tvFileList" when that lookup is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
