/*
 * Binds the organization chooser's confirm Button, title TextView and RecyclerView into final
 * typed fields. Construction runs only through bind, which either inflate overload reaches or
 * which can be called directly on an existing view. It checks the three ids in order and throws
 * for the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_choose_organization, rooted at a LinearLayout with 3 required child views.
 */
public final class ActivityChooseOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView organizationTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor: bind is its sole caller, so no field is ever null.
   */
  private ActivityChooseOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView organizationTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.organizationTitle = organizationTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout_* attributes on the root are not converted to LayoutParams, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_choose_organization, parent, false);
    // The root joins parent before bind checks its children, so a missing child leaves the
    // inflated view attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnConfirm;
      // findViewById looks at rootView and its whole subtree and returns the first match. The
      // assignment casts it to Button, so another view class here throws ClassCastException.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.organizationTitle;
      TextView organizationTitle = rootView.findViewById(id);
      if (organizationTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityChooseOrganizationBinding((LinearLayout) rootView, btnConfirm,
          organizationTitle, recyclerView);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
