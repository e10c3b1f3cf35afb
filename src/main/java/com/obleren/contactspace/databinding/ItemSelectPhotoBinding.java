/*
 * Binds the item_select_photo cell: a RelativeLayout root with a delete ImageView and a
 * SquareImageView for the photo. inflate builds the views and passes the root to bind. bind looks
 * up btnDel, then ivPhoto, and constructs the binding only when both exist. Otherwise it reports
 * the first missing id through a NullPointerException.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.SquareImageView;

public final class ItemSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final SquareImageView ivPhoto;

  private ItemSelectPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDel,
      @NonNull SquareImageView ivPhoto) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this cell's root while still honouring the parent's layout
    // params. The explicit addView below attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        // A missing btnDel ends the search here, so ivPhoto is never looked up and the message
        // names btnDel.
        break missingId;
      }

      id = R.id.ivPhoto;
      // The result is assigned to SquareImageView, so a view under this id of another type throws
      // ClassCastException instead of being reported as missing.
      SquareImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemSelectPhotoBinding((RelativeLayout) rootView, btnDel, ivPhoto);
    }
    // id holds the last id tried, such as R.id.ivPhoto when only the photo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
