/*
 * Wraps the activity_material_list layout, exposing its root RelativeLayout and 33 child views as
 * typed final fields: a submit Button, eight upload RelativeLayouts, four LinearLayouts, eleven
 * ImageViews, eight TextViews and a MyToolBar. inflate creates the tree, optionally attaches it
 * and calls bind, which can also wrap an existing tree. bind looks up every id in alphabetical
 * field order and only then calls the private constructor, so an instance either has all 33 views
 * or is never created. The first absent id aborts binding with an exception naming that id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityMaterialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its prefix this field is a LinearLayout, not a Button, so only methods available on
   * LinearLayout can be called on it.
   */
  @NonNull
  public final LinearLayout btnRecordReason;

  @NonNull
  public final Button btnSubmit;

  /**
   * The eight upload views are separate fields rather than an array, so any code handling them as
   * a group has to name each of btnUpload1 through btnUpload8.
   */
  @NonNull
  public final RelativeLayout btnUpload1;

  @NonNull
  public final RelativeLayout btnUpload2;

  @NonNull
  public final RelativeLayout btnUpload3;

  @NonNull
  public final RelativeLayout btnUpload4;

  @NonNull
  public final RelativeLayout btnUpload5;

  @NonNull
  public final RelativeLayout btnUpload6;

  @NonNull
  public final RelativeLayout btnUpload7;

  @NonNull
  public final RelativeLayout btnUpload8;

  @NonNull
  public final LinearLayout businessLayout;

  /**
   * The eleven ImageView fields start here and are looked up in this same alphabetical order in
   * bind.
   */
  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivBusinessLogo;

  @NonNull
  public final ImageView ivContract;

  @NonNull
  public final ImageView ivFactory;

  @NonNull
  public final ImageView ivFeasibility;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordLogo;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * Typed as MyToolBar, so the view with id toolbar in this layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyToolBar toolbar;

  /**
   * The eight TextView fields start here and run through tvReason.
   */
  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvFeasibility;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReason;

  /**
   * All parameters are positional and long runs share a type, such as the eight RelativeLayouts
   * and the eleven ImageViews, so swapping two of them compiles but stores views in the wrong
   * fields; bind's call must keep this exact order.
   */
  private ActivityMaterialListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRecordReason, @NonNull Button btnSubmit,
      @NonNull RelativeLayout btnUpload1, @NonNull RelativeLayout btnUpload2,
      @NonNull RelativeLayout btnUpload3, @NonNull RelativeLayout btnUpload4,
      @NonNull RelativeLayout btnUpload5, @NonNull RelativeLayout btnUpload6,
      @NonNull RelativeLayout btnUpload7, @NonNull RelativeLayout btnUpload8,
      @NonNull LinearLayout businessLayout, @NonNull ImageView ivBusiness,
      @NonNull ImageView ivBusinessLogo, @NonNull ImageView ivContract,
      @NonNull ImageView ivFactory, @NonNull ImageView ivFeasibility, @NonNull ImageView ivLand,
      @NonNull ImageView ivLive, @NonNull ImageView ivLiveLogo, @NonNull ImageView ivOther,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRecordLogo,
      @NonNull LinearLayout liveLayout, @NonNull LinearLayout recordLayout,
      @NonNull MyToolBar toolbar, @NonNull TextView tvBusiness, @NonNull TextView tvContract,
      @NonNull TextView tvFactory, @NonNull TextView tvFeasibility, @NonNull TextView tvLand,
      @NonNull TextView tvLive, @NonNull TextView tvOther, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnRecordReason = btnRecordReason;
    this.btnSubmit = btnSubmit;
    this.btnUpload1 = btnUpload1;
    this.btnUpload2 = btnUpload2;
    this.btnUpload3 = btnUpload3;
    this.btnUpload4 = btnUpload4;
    this.btnUpload5 = btnUpload5;
    this.btnUpload6 = btnUpload6;
    this.btnUpload7 = btnUpload7;
    this.btnUpload8 = btnUpload8;
    this.businessLayout = businessLayout;
    this.ivBusiness = ivBusiness;
    this.ivBusinessLogo = ivBusinessLogo;
    this.ivContract = ivContract;
    this.ivFactory = ivFactory;
    this.ivFeasibility = ivFeasibility;
    this.ivLand = ivLand;
    this.ivLive = ivLive;
    this.ivLiveLogo = ivLiveLogo;
    this.ivOther = ivOther;
    this.ivRecord = ivRecord;
    this.ivRecordLogo = ivRecordLogo;
    this.liveLayout = liveLayout;
    this.recordLayout = recordLayout;
    this.toolbar = toolbar;
    this.tvBusiness = tvBusiness;
    this.tvContract = tvContract;
    this.tvFactory = tvFactory;
    this.tvFeasibility = tvFeasibility;
    this.tvLand = tvLand;
    this.tvLive = tvLive;
    this.tvOther = tvOther;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets a non-null parent supply layout params
    // while the flag alone decides attachment; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnRecordReason;
      LinearLayout btnRecordReason = rootView.findViewById(id);
      if (btnRecordReason == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // For example, if the layout lacks btnUpload3, the lookups for btnRecordReason, btnSubmit,
      // btnUpload1 and btnUpload2 succeed, id is then R.id.btnUpload3, the null check breaks out,
      // and the exception names btnUpload3 without checking any later view.
      id = R.id.btnUpload1;
      RelativeLayout btnUpload1 = rootView.findViewById(id);
      if (btnUpload1 == null) {
        break missingId;
      }

      id = R.id.btnUpload2;
      RelativeLayout btnUpload2 = rootView.findViewById(id);
      if (btnUpload2 == null) {
        break missingId;
      }

      id = R.id.btnUpload3;
      RelativeLayout btnUpload3 = rootView.findViewById(id);
      if (btnUpload3 == null) {
        break missingId;
      }

      id = R.id.btnUpload4;
      RelativeLayout btnUpload4 = rootView.findViewById(id);
      if (btnUpload4 == null) {
        break missingId;
      }

      id = R.id.btnUpload5;
      RelativeLayout btnUpload5 = rootView.findViewById(id);
      if (btnUpload5 == null) {
        break missingId;
      }

      id = R.id.btnUpload6;
      RelativeLayout btnUpload6 = rootView.findViewById(id);
      if (btnUpload6 == null) {
        break missingId;
      }

      id = R.id.btnUpload7;
      RelativeLayout btnUpload7 = rootView.findViewById(id);
      if (btnUpload7 == null) {
        break missingId;
      }

      id = R.id.btnUpload8;
      RelativeLayout btnUpload8 = rootView.findViewById(id);
      if (btnUpload8 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree below the root, so views nested inside containers
      // such as businessLayout are still found from rootView.
      id = R.id.businessLayout;
      LinearLayout businessLayout = rootView.findViewById(id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.ivBusiness;
      ImageView ivBusiness = rootView.findViewById(id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.ivBusinessLogo;
      ImageView ivBusinessLogo = rootView.findViewById(id);
      if (ivBusinessLogo == null) {
        break missingId;
      }

      id = R.id.ivContract;
      ImageView ivContract = rootView.findViewById(id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.ivFactory;
      ImageView ivFactory = rootView.findViewById(id);
      if (ivFactory == null) {
        break missingId;
      }

      id = R.id.ivFeasibility;
      ImageView ivFeasibility = rootView.findViewById(id);
      if (ivFeasibility == null) {
        break missingId;
      }

      id = R.id.ivLand;
      ImageView ivLand = rootView.findViewById(id);
      if (ivLand == null) {
        break missingId;
      }

      // Each of the 33 lookups walks the tree from the root again, so it is cheaper to keep the
      // returned binding than to call bind repeatedly on the same tree.
      id = R.id.ivLive;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLiveLogo;
      ImageView ivLiveLogo = rootView.findViewById(id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivRecordLogo;
      ImageView ivRecordLogo = rootView.findViewById(id);
      if (ivRecordLogo == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      // If a view has this id but is not a MyToolBar, the assignment throws ClassCastException
      // instead of breaking out to the missing-id message.
      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvFactory;
      TextView tvFactory = rootView.findViewById(id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tvFeasibility;
      TextView tvFeasibility = rootView.findViewById(id);
      if (tvFeasibility == null) {
        break missingId;
      }

      id = R.id.tvLand;
      TextView tvLand = rootView.findViewById(id);
      if (tvLand == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException after every child
      // lookup has succeeded; the arguments follow the constructor's parameter order one for one.
      return new ActivityMaterialListBinding((RelativeLayout) rootView, btnRecordReason, btnSubmit,
          btnUpload1, btnUpload2, btnUpload3, btnUpload4, btnUpload5, btnUpload6, btnUpload7,
          btnUpload8, businessLayout, ivBusiness, ivBusinessLogo, ivContract, ivFactory,
          ivFeasibility, ivLand, ivLive, ivLiveLogo, ivOther, ivRecord, ivRecordLogo, liveLayout,
          recordLayout, toolbar, tvBusiness, tvContract, tvFactory, tvFeasibility, tvLand, tvLive,
          tvOther, tvReason);
    }
    // getResourceName gives the full package:type/entry name, so the exception text shows which
    // layout entry is missing instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
