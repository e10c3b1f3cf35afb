/*
 * Inflates activity_organization_person_info and binds six of its views, among them two
 * ImageViews, a Button, a TextView, a RecyclerView and a RelativeLayout with id toolbar. Every
 * path to an instance runs through bind, which resolves the ids from btnBack to toolbar in a fixed
 * order. It passes them to the private constructor only when none is null. A missing id stops the
 * search early and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_organization_person_info, rooted at a LinearLayout with 6 required child views.
 */
public final class ActivityOrganizationPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView organizationPersonName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as RelativeLayout here; a view with this id of another type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityOrganizationPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSendMessage, @NonNull ImageView ivAvatar,
      @NonNull TextView organizationPersonName, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendMessage = btnSendMessage;
    this.ivAvatar = ivAvatar;
    this.organizationPersonName = organizationPersonName;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it; a given
   * parent with false still sets the root's layout params.
   */
  @NonNull
  public static ActivityOrganizationPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_organization_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationPersonInfoBinding bind(@NonNull View rootView) {
    // Set before each of the six lookups so that after a break it identifies the missing view;
    // e.g. a layout without ivAvatar leaves it at R.id.ivAvatar once btnBack and btnSendMessage
    // were found.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      Button btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.organizationPersonName;
      TextView organizationPersonName = rootView.findViewById(id);
      if (organizationPersonName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all six references non-null; the cast requires the root handed to bind
      // to be a LinearLayout.
      return new ActivityOrganizationPersonInfoBinding((LinearLayout) rootView, btnBack,
          btnSendMessage, ivAvatar, organizationPersonName, recyclerView, toolbar);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
