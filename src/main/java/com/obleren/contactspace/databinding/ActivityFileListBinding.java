/*
 * Binds the activity_file_list layout: a root RelativeLayout with five children, namely two
 * TextViews, a Button, a RecyclerView and a MyToolBar. inflate builds the tree and passes the root
 * to bind, which resolves the five ids in field order. bind returns a binding only if all five are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAdd is typed TextView, not Button, so the layout's btnAdd entry must be a TextView or
   * subclass for the cast in bind to succeed; a Button would also pass, as Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final Button btnUploadFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvNoContent;

  private ActivityFileListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull Button btnUploadFile, @NonNull RecyclerView recyclerView,
      @NonNull MyToolBar toolbar, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUploadFile = btnUploadFile;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root rather than parent; attachment,
    // when asked for, is done by addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = (TextView) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      Button btnUploadFile = (Button) rootView.findViewById(id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = (TextView) rootView.findViewById(id);
      if (tvNoContent == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point; the root cast needs a RelativeLayout at
      // the top of the layout.
      return new ActivityFileListBinding((RelativeLayout) rootView, btnAdd, btnUploadFile,
          recyclerView, toolbar, tvNoContent);
    }
    // E.g. if btnAdd and btnUploadFile exist but recycler_view does not, id is R.id.recycler_view
    // and the message ends with its package:id/recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
