/*
 * Binds the activity_choose_company layout: a search field with its clear button and icon, a
 * RecyclerView list, an empty-state block, a CompanySideIndexBar with its overlay label, and the
 * toolbar. Either inflate method inflates the layout and delegates to bind. bind resolves the ten
 * required views in alphabetical field order. It stops at the first missing one and throws with
 * its resource name; otherwise it returns an instance whose fields never change afterwards.
 * getRoot gives the top RelativeLayout.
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
import com.obleren.contactspace.view.CompanySideIndexBar;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityChooseCompanyBinding implements ViewBinding {
  /**
   * The top view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final ImageView cpNoResultIcon;

  @NonNull
  public final TextView cpNoResultText;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final CompanySideIndexBar cpSideIndexBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final MyToolBar toolbar;

  /**
   * Private: bind is the only caller, and it has already checked all eleven arguments against
   * null.
   */
  private ActivityChooseCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull ImageView cpNoResultIcon,
      @NonNull TextView cpNoResultText, @NonNull TextView cpOverlay,
      @NonNull CompanySideIndexBar cpSideIndexBar, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.cpNoResultIcon = cpNoResultIcon;
    this.cpNoResultText = cpNoResultText;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent contributes layout params only, with no attach during
    // inflation.
    View root = inflater.inflate(R.layout.activity_choose_company, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw; id then holds the id of
    // the first view that was not found.
    missingId: {
      // Snake-case layout ids such as btn_search_clear and cp_no_result_icon are looked up as
      // written, even though the fields are camel case.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.cp_no_result_icon;
      ImageView cpNoResultIcon = rootView.findViewById(id);
      if (cpNoResultIcon == null) {
        break missingId;
      }

      id = R.id.cp_no_result_text;
      TextView cpNoResultText = rootView.findViewById(id);
      if (cpNoResultText == null) {
        break missingId;
      }

      id = R.id.cpOverlay;
      TextView cpOverlay = rootView.findViewById(id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cpSideIndexBar;
      CompanySideIndexBar cpSideIndexBar = rootView.findViewById(id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic findViewById casts on assignment, so a view of another class under this id
      // throws ClassCastException rather than returning null.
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
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a root of another type fails here after all ten
      // lookups have passed.
      return new ActivityChooseCompanyBinding((RelativeLayout) rootView, btnSearchClear, cpNoResultIcon, cpNoResultText,
          cpOverlay, cpSideIndexBar, emptyLayout, etSearch, recyclerView, searchIv, toolbar);
    }
    // For example, if etSearch is absent, then btnSearchClear through emptyLayout were found, and
    // id equals R.id.etSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
