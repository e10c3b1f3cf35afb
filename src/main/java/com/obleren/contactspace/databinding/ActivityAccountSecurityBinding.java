/*
 * Binds the R.layout.activity_account_security layout: a RelativeLayout root, four RelativeLayout
 * entries, the toolbar and two TextViews. Callers either inflate through one of the two overloads
 * or pass an existing view to bind. Both paths end in bind, which returns an instance only when
 * every id resolves and otherwise throws, naming the first one missing. Fields are final and
 * public except the root, which getRoot returns.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBindPhone;

  @NonNull
  public final RelativeLayout btnBindWx;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnPassword;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWxName;

  private ActivityAccountSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBindPhone, @NonNull RelativeLayout btnBindWx,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnPassword,
      @NonNull MyToolBar toolbar, @NonNull TextView tvPhoneNumber, @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.btnBindWx = btnBindWx;
    this.btnCancel = btnCancel;
    this.btnPassword = btnPassword;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWxName = tvWxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; with attachToRoot true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view may come from anywhere, such as a tree inflated elsewhere, as long as it is a
   * RelativeLayout whose subtree contains all seven ids.
   */
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btnBindPhone;
      RelativeLayout btnBindPhone = rootView.findViewById(id);
      if (btnBindPhone == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, so after a break id names the view that failed.
      // An absent btnBindWx is reported as btnBindWx whether or not btnCancel is present.
      id = R.id.btnBindWx;
      RelativeLayout btnBindWx = rootView.findViewById(id);
      if (btnBindWx == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      RelativeLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      RelativeLayout btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvWxName;
      TextView tvWxName = rootView.findViewById(id);
      if (tvWxName == null) {
        break missingId;
      }

      // rootView is cast here, after all checks, so the stored root has the type that getRoot
      // declares.
      return new ActivityAccountSecurityBinding((RelativeLayout) rootView, btnBindPhone, btnBindWx,
          btnCancel, btnPassword, toolbar, tvPhoneNumber, tvWxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, for example com.obleren.contactspace:id/tvWxName, is appended to the
    // fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
