/*
 * Wraps the activity_main_search layout, exposing its root LinearLayout and seven child views as
 * typed final fields. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind; bind can also be called on an existing tree. bind looks up the ids one by one in
 * field order and either returns a fully populated instance or throws on the first id it cannot
 * find, so callers never see a partly bound object. The private constructor only stores the views
 * that bind found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMainSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  private ActivityMainSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards lets a non-null parent
    // supply layout params while the caller's flag alone decides attachment; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The generic findViewById result is cast to the declared type, so a view that has this id
      // but is not an EditText throws ClassCastException here instead of reaching the missing-id
      // message.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with
      // ClassCastException, after all seven children were already found.
      return new ActivityMainSearchBinding((LinearLayout) rootView, btnSearchClear, emptyLayout,
          etSearch, recyclerView, searchIv, toolbar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
