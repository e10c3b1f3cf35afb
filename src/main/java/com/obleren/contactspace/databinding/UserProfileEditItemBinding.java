/*
 * Binds user_profile_edit_item, a RelativeLayout row with two TextViews and a nested
 * RelativeLayout. bind checks attribute, value and value_layout in that order and throws
 * NullPointerException with the first missing id's resource name. inflate either leaves the row
 * detached or adds it to the given parent, then binds it.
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

public final class UserProfileEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attribute;

  @NonNull
  public final TextView value;

  /**
   * Looked up separately from value, starting at the root; the code does not require value to sit
   * inside this layout.
   */
  @NonNull
  public final RelativeLayout valueLayout;

  private UserProfileEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute, @NonNull TextView value, @NonNull RelativeLayout valueLayout) {
    this.rootView = rootView;
    this.attribute = attribute;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and addView
    // below attaches the row when asked.
    View root = inflater.inflate(R.layout.user_profile_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileEditItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.attribute;
      TextView attribute = rootView.findViewById(id);
      if (attribute == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_layout;
      RelativeLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a RelativeLayout, or ClassCastException is
      // thrown after the three lookups succeed.
      return new UserProfileEditItemBinding((RelativeLayout) rootView, attribute, value, valueLayout);
    }
    // Example: a row lacking value_layout passes the attribute and value checks, then exits with
    // id set to R.id.value_layout, so the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
