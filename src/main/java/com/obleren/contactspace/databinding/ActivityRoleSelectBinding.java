/*
 * Gives typed access to the role-selection layout: a Button, three TextViews (cbCustomer,
 * cbService, cbTechnical) and a MyToolBar. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up the five ids in order and returns a binding, or throws naming the
 * first id it could not find. Views are stored once in final fields, so a binding's references do
 * not change after bind.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_role_select, rooted at a LinearLayout with 5 required child views.
 */
public final class ActivityRoleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView cbCustomer;

  @NonNull
  public final TextView cbService;

  @NonNull
  public final TextView cbTechnical;

  @NonNull
  public final MyToolBar toolbar;

  private ActivityRoleSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView cbCustomer, @NonNull TextView cbService, @NonNull TextView cbTechnical,
      @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbCustomer = cbCustomer;
    this.cbService = cbService;
    this.cbTechnical = cbTechnical;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the failed view. For
    // example, a layout lacking cbService breaks with id equal to R.id.cbService, leaving
    // cbTechnical and toolbar unsearched.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbCustomer;
      // The found view is assigned to a TextView variable. A view under this id that is not a
      // TextView therefore throws ClassCastException here rather than being reported as missing.
      TextView cbCustomer = rootView.findViewById(id);
      if (cbCustomer == null) {
        break missingId;
      }

      id = R.id.cbService;
      TextView cbService = rootView.findViewById(id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.cbTechnical;
      TextView cbTechnical = rootView.findViewById(id);
      if (cbTechnical == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a LinearLayout for
      // the cast.
      return new ActivityRoleSelectBinding((LinearLayout) rootView, btnNext, cbCustomer, cbService,
          cbTechnical, toolbar);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
