/*
 * Binds user_profile_birth_layout: a LinearLayout root with a RelativeLayout, a TextView and an
 * AndroidX Toolbar. Both inflate overloads end in bind. bind resolves birth_picker_layout,
 * birth_value and toolbar in that order and either returns the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class UserProfileBirthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout birthPickerLayout;

  @NonNull
  public final TextView birthValue;

  /**
   * The AndroidX appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under this id
   * fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private UserProfileBirthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout birthPickerLayout, @NonNull TextView birthValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthPickerLayout = birthPickerLayout;
    this.birthValue = birthValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBirthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBirthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added to parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_birth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBirthLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.birth_picker_layout;
      RelativeLayout birthPickerLayout = rootView.findViewById(id);
      if (birthPickerLayout == null) {
        break missingId;
      }

      id = R.id.birth_value;
      TextView birthValue = rootView.findViewById(id);
      if (birthValue == null) {
        break missingId;
      }

      // R.id.toolbar is also used by session_list, but findViewById searches only this root and
      // its descendants, so a toolbar elsewhere in the window does not satisfy this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException after all three lookups succeed.
      return new UserProfileBirthLayoutBinding((LinearLayout) rootView, birthPickerLayout,
          birthValue, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
