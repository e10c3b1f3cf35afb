/*
 * Binds the activity_file_upload layout: a root RelativeLayout and seven child views, including a
 * RecyclerView and a RelativeLayout under the toolbar id. inflate produces the tree and passes its
 * root to bind. bind finds the seven ids in field order and either constructs the binding or
 * throws a NullPointerException naming the first id not found. The fields are final and non-null
 * once built, and getRoot returns the root given to bind.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ActivityFileUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnUploadReport;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here toolbar is a plain RelativeLayout, whereas ActivityFileListBinding and the other screens
   * here cast the same R.id.toolbar to MyToolBar; code shared between screens cannot treat these
   * fields as one type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityFileUploadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnBack, @NonNull Button btnUploadReport,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvNoContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnUploadReport = btnUploadReport;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoContent = tvNoContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root for bind; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = (TextView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUploadReport;
      Button btnUploadReport = (Button) rootView.findViewById(id);
      if (btnUploadReport == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast succeeds only if the view with id toolbar is a RelativeLayout or subclass.
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = (TextView) rootView.findViewById(id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed, with the root cast requiring a
      // RelativeLayout top element.
      return new ActivityFileUploadBinding((RelativeLayout) rootView, btnAdd, btnBack,
          btnUploadReport, recyclerView, toolbar, tvNoContent, tvTitle);
    }
    // Example: with btnAdd, btnBack and btnUploadReport present but recycler_view absent, id is
    // R.id.recycler_view here and the message reports package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
