/*
 * Binds the item_technique_select row: a LinearLayout root with a HeadImageView and a name
 * TextView. inflate produces the hierarchy and optionally adds it to a parent, then bind resolves
 * ivHead and then tvName. Both must exist for the binding to be built. The first absent one is
 * named in a NullPointerException built from its resource name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView;

public final class ItemTechniqueSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemTechniqueSelectBinding(@NonNull LinearLayout rootView, @NonNull HeadImageView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechniqueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechniqueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root, not the parent, while layout params still come
    // from the parent. The addView step below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_technique_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechniqueSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      // Typed as HeadImageView, so a view with this id of another class fails with
      // ClassCastException rather than taking the missing-view path.
      HeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      // Checked only after ivHead was found; when both are missing, the message names ivHead
      // alone.
      if (tvName == null) {
        break missingId;
      }

      return new ItemTechniqueSelectBinding((LinearLayout) rootView, ivHead, tvName);
    }
    // The resource name has the form package:id/entry, so a missing name view yields a message
    // ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
