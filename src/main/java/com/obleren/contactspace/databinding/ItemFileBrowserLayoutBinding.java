/*
 * Binds a file browser row with a RelativeLayout root: a check box, an icon image and three text
 * views for date, size and title. inflate inflates the layout and passes the root to bind, and
 * bind may also be called directly on a root inflated elsewhere. bind finds each child by id in a
 * fixed order and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException with the first absent id's resource name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemFileBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemFileBrowserBox;

  @NonNull
  public final TextView itemFileBrowserDate;

  @NonNull
  public final ImageView itemFileBrowserImg;

  @NonNull
  public final TextView itemFileBrowserSize;

  @NonNull
  public final TextView itemFileBrowserTitle;

  /**
   * Reached only from bind once every child reference is known to be non-null.
   */
  private ItemFileBrowserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFileBrowserBox, @NonNull TextView itemFileBrowserDate,
      @NonNull ImageView itemFileBrowserImg, @NonNull TextView itemFileBrowserSize,
      @NonNull TextView itemFileBrowserTitle) {
    this.rootView = rootView;
    this.itemFileBrowserBox = itemFileBrowserBox;
    this.itemFileBrowserDate = itemFileBrowserDate;
    this.itemFileBrowserImg = itemFileBrowserImg;
    this.itemFileBrowserSize = itemFileBrowserSize;
    this.itemFileBrowserTitle = itemFileBrowserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the return value is the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_file_browser_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBrowserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run box, date, img, size, title: if the image and title are both absent, the first
    // failure is item_file_browser_img, and that is the id reported.
    missingId: {
      id = R.id.item_file_browser_box;
      // The assignment throws a ClassCastException if the view with this id is not a CheckBox.
      CheckBox itemFileBrowserBox = rootView.findViewById(id);
      if (itemFileBrowserBox == null) {
        break missingId;
      }

      id = R.id.item_file_browser_date;
      TextView itemFileBrowserDate = rootView.findViewById(id);
      if (itemFileBrowserDate == null) {
        break missingId;
      }

      id = R.id.item_file_browser_img;
      ImageView itemFileBrowserImg = rootView.findViewById(id);
      if (itemFileBrowserImg == null) {
        break missingId;
      }

      id = R.id.item_file_browser_size;
      TextView itemFileBrowserSize = rootView.findViewById(id);
      if (itemFileBrowserSize == null) {
        break missingId;
      }

      id = R.id.item_file_browser_title;
      TextView itemFileBrowserTitle = rootView.findViewById(id);
      if (itemFileBrowserTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ItemFileBrowserLayoutBinding((RelativeLayout) rootView, itemFileBrowserBox,
          itemFileBrowserDate, itemFileBrowserImg, itemFileBrowserSize, itemFileBrowserTitle);
    }
    // id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
