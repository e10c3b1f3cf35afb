/*
 * Binds the R.layout.activity_app_version layout: a RelativeLayout root with an ImageView, three
 * RelativeLayouts, three TextViews and the toolbar. Both inflate overloads create the tree and
 * call bind, and bind also works on a view already in a hierarchy. An instance exists only if all
 * eight ids resolve. Otherwise bind throws a NullPointerException naming the first one not found,
 * so callers never see a null field.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityAppVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout serviceAgreement;

  @NonNull
  public final RelativeLayout servicePrivacy;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout versionUpdate;

  private ActivityAppVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout serviceAgreement, @NonNull RelativeLayout servicePrivacy,
      @NonNull MyToolBar toolbar, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull RelativeLayout versionUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.serviceAgreement = serviceAgreement;
    this.servicePrivacy = servicePrivacy;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.versionUpdate = versionUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the new root; with true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    // parent must be non-null when this is true. Attachment precedes bind, so the view stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // ivLogo is checked first, so when it is absent the message names it, whatever else is
      // missing.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.serviceAgreement;
      RelativeLayout serviceAgreement = rootView.findViewById(id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.servicePrivacy;
      RelativeLayout servicePrivacy = rootView.findViewById(id);
      if (servicePrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Last check; getting past it means all eight children exist.
      id = R.id.versionUpdate;
      RelativeLayout versionUpdate = rootView.findViewById(id);
      if (versionUpdate == null) {
        break missingId;
      }

      // Only now is the root cast, so a root that is not a RelativeLayout surfaces as
      // ClassCastException after a complete set of lookups.
      return new ActivityAppVersionBinding((RelativeLayout) rootView, ivLogo, serviceAgreement,
          servicePrivacy, toolbar, tvInfo, tvTitle, tvVersion, versionUpdate);
    }
    // Turns the numeric id back into a readable name such as
    // com.obleren.contactspace:id/versionUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
