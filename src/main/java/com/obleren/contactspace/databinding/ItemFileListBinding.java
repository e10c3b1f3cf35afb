/*
 * Binds a file list row: a RelativeLayout root with a nested RelativeLayout delete area, an inner
 * LinearLayout, an image and three text views. inflate builds the row and delegates to bind. bind
 * resolves each child in order and either returns a binding with all six references set or throws
 * a NullPointerException naming the first absent id. Because the delete area is held as a layout
 * rather than a button, callers attach click handling to that container.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFileDel;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private; bind is the only caller, after all six children are found.
   */
  private ItemFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFileDel, @NonNull LinearLayout fileLayout,
      @NonNull ImageView ivFileImage, @NonNull TextView tvFileDate, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.btnFileDel = btnFileDel;
    this.fileLayout = fileLayout;
    this.ivFileImage = ivFileImage;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot() when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot false makes inflate return the row
    // root.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order fixes the reported id: if fileLayout and tvFileSize are both absent, the lookup for
    // fileLayout fails first and its name is reported.
    missingId: {
      id = R.id.btnFileDel;
      // The lookup must find a RelativeLayout; a view of another type with this id throws a
      // ClassCastException on assignment.
      RelativeLayout btnFileDel = rootView.findViewById(id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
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

      // Throws a ClassCastException if rootView is not a RelativeLayout.
      return new ItemFileListBinding((RelativeLayout) rootView, btnFileDel, fileLayout, ivFileImage,
          tvFileDate, tvFileName, tvFileSize);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
