/*
 * Binds the item_report_list views, two images and three file-related text labels under a
 * LinearLayout, to typed, final fields. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each of the five children by ID in a fixed order and builds the binding only
 * when all exist. A missing child stops the search, and its resource name is put into the thrown
 * NullPointerException.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemReportListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the five public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemReportListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFileImage, @NonNull TextView tvFileDate, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFileImage = ivFileImage;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets layout parameters come from it, while addView
    // below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Kept up to date with each lookup so the error path names the right view.
    int id;
    missingId: {
      // The lookup order fixes which view is reported when several are missing: ivDownload comes
      // first.
      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      ImageView ivFileImage = rootView.findViewById(id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = rootView.findViewById(id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Works only when the layout's root is a LinearLayout; other root types raise
      // ClassCastException.
      return new ItemReportListBinding((LinearLayout) rootView, ivDownload, ivFileImage, tvFileDate,
          tvFileName, tvFileSize);
    }
    // For example, a layout lacking tvFileSize passes the first four checks, leaves id as
    // R.id.tvFileSize, and the message ends with its package:id/tvFileSize name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
