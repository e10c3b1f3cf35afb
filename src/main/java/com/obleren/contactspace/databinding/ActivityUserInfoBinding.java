/*
 * Gives typed access to the user-profile layout's eleven views: three LinearLayouts, a Button, an
 * ImageView, a MyToolBar and five TextViews. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves the ids in the same order as the fields and returns a binding
 * holding them all, or throws naming the first id it could not find. Fields are public and final,
 * so callers read them directly and cannot swap a view after binding.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_user_info, rooted at a LinearLayout with 11 required child views.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnArea, btnIndustry and btnToQR are typed as LinearLayout, so only LinearLayout methods are
   * reachable through them; click listeners attach through View methods.
   */
  @NonNull
  public final LinearLayout btnArea;

  @NonNull
  public final LinearLayout btnIndustry;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout btnToQR;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnArea,
      @NonNull LinearLayout btnIndustry, @NonNull Button btnSubmit, @NonNull LinearLayout btnToQR,
      @NonNull ImageView ivHead, @NonNull MyToolBar toolbar, @NonNull TextView tvArea,
      @NonNull TextView tvCompany, @NonNull TextView tvIndustry, @NonNull TextView tvName,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnIndustry = btnIndustry;
    this.btnSubmit = btnSubmit;
    this.btnToQR = btnToQR;
    this.ivHead = ivHead;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvCompany = tvCompany;
    this.tvIndustry = tvIndustry;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // The root joins parent before bind runs, so a missing id throws with it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if tvCompany is absent, the first seven
    // lookups succeed and id equals R.id.tvCompany at the break. tvIndustry, tvName and tvNickName
    // are then never searched.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnArea;
      LinearLayout btnArea = rootView.findViewById(id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btnIndustry;
      LinearLayout btnIndustry = rootView.findViewById(id);
      if (btnIndustry == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnToQR;
      LinearLayout btnToQR = rootView.findViewById(id);
      if (btnToQR == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as MyToolBar, so a view of another class under this id throws ClassCastException
      // here instead of being reported as missing.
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

      id = R.id.tvIndustry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the root itself must be a LinearLayout
      // for the cast. Arguments must follow the constructor's parameter order. Swapping two of the
      // five TextViews would still compile, so no type check catches it.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnArea, btnIndustry, btnSubmit,
          btnToQR, ivHead, toolbar, tvArea, tvCompany, tvIndustry, tvName, tvNickName);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnArea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
