/*
 * Binds the item_organization_person_info row, holding its name and title TextViews. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves both children or throws.
 * The returned object never changes after construction.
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

public final class ItemOrganizationPersonInfoBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot; the whole row hangs from this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemOrganizationName;

  @NonNull
  public final TextView itemOrganizationTitle;

  private ItemOrganizationPersonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOrganizationName, @NonNull TextView itemOrganizationTitle) {
    this.rootView = rootView;
    this.itemOrganizationName = itemOrganizationName;
    this.itemOrganizationTitle = itemOrganizationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_organization_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups go name first, then title; the first miss breaks out with id still set to that
    // view's resource.
    missingId: {
      id = R.id.item_organization_name;
      TextView itemOrganizationName = rootView.findViewById(id);
      if (itemOrganizationName == null) {
        break missingId;
      }

      id = R.id.item_organization_title;
      TextView itemOrganizationTitle = rootView.findViewById(id);
      if (itemOrganizationTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a RelativeLayout.
      return new ItemOrganizationPersonInfoBinding((RelativeLayout) rootView, itemOrganizationName,
          itemOrganizationTitle);
    }
    // getResourceName turns the int id into its package:id/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
