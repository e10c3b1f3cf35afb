/*
 * Binds the activity_file_browser layout: its root RelativeLayout and ten child views, among them
 * a RecyclerView, an EditText and two ImageViews. inflate produces the view tree and passes its
 * root to bind. bind resolves each id in field order and constructs the binding only when all ten
 * are found; otherwise it throws a NullPointerException naming the first absent id. Fields are
 * final and set once by the private constructor, so they keep pointing at the same views for the
 * binding's lifetime.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityFileBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Only bind calls this; btnSearchClear and searchIv share ImageView, and emptyLayout and
   * searchLayout share LinearLayout, so swapping either pair compiles but binds the wrong views.
   */
  private ActivityFileBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnConfirm,
      @NonNull ImageView btnSearchClear, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull MyToolBar toolbar, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnSearchClear = btnSearchClear;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be read for that parent type while attach
    // stays false, so inflate returns the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_file_browser, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBrowserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Several ids use underscores (btn_search_clear, empty_layout, recycler_view, search_iv)
      // while their fields are camelCase; renaming an id in the layout means changing the matching
      // R.id reference here.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = (ImageView) rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = (ImageView) rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = (TextView) rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root must itself be a RelativeLayout for
      // this cast.
      return new ActivityFileBrowserBinding((RelativeLayout) rootView, bottomLayout, btnConfirm,
          btnSearchClear, emptyLayout, etSearch, recyclerView, searchIv, searchLayout, toolbar,
          tvSelectNum);
    }
    // id holds the constant of the lookup that failed, e.g. R.id.empty_layout when bottomLayout
    // through btnSearchClear were found, which getResourceName renders as package:id/empty_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
