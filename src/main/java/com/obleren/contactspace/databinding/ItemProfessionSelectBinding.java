/*
 * Binds the item_profession_select row, which exposes one TextView for the profession name under a
 * RelativeLayout root. Both inflate paths end in bind, which throws if that TextView cannot be
 * found.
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

public final class ItemProfessionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProfessionName;

  /**
   * Private; bind creates instances only after finding tv_profession_name.
   */
  private ItemProfessionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProfessionName) {
    this.rootView = rootView;
    this.tvProfessionName = tvProfessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with the manual addView below, lets parent give layout params without attaching
    // unless asked. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.item_profession_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Only one view is checked, so any throw below always names tv_profession_name.
    missingId: {
      id = R.id.tv_profession_name;
      TextView tvProfessionName = rootView.findViewById(id);
      if (tvProfessionName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemProfessionSelectBinding((RelativeLayout) rootView, tvProfessionName);
    }
    // The message carries the full resource name, ending in ":id/tv_profession_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
