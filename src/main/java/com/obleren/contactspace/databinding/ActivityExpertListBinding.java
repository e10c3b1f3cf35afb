/*
 * Binds the views of the activity_expert_list layout, with its list, refresh, search and filter
 * views, to typed final fields under a LinearLayout root. inflate builds the tree from that layout
 * and passes its root to bind. bind looks up fifteen views by ID in a fixed order and hands them
 * to the private constructor, which only stores them. A failed lookup stops binding with a
 * NullPointerException naming the first missing ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityExpertListBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to LinearLayout after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite the btn prefix, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNationwide;

  @NonNull
  public final ImageView ivProfession;

  /**
   * From AndroidX RecyclerView; the lookup casts to this class, so the view at R.id.recyclerView
   * must be a RecyclerView or subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * From AndroidX SwipeRefreshLayout; the cast on lookup requires that class at
   * R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseType;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvComplex;

  @NonNull
  public final TextView tvNationwide;

  @NonNull
  public final TextView tvProfession;

  /**
   * Typed as plain View, so any view class at R.id.view_cover passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewCover;

  /**
   * Plain View as well; only presence under the root is checked.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, called only from bind once all fifteen views are found.
   */
  private ActivityExpertListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull ImageView ivNationwide, @NonNull ImageView ivProfession,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChooseType, @NonNull ImageView searchIv,
      @NonNull MyToolBar toolbar, @NonNull TextView tvComplex, @NonNull TextView tvNationwide,
      @NonNull TextView tvProfession, @NonNull View viewCover, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivNationwide = ivNationwide;
    this.ivProfession = ivProfession;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlChooseType = rlChooseType;
    this.searchIv = searchIv;
    this.toolbar = toolbar;
    this.tvComplex = tvComplex;
    this.tvNationwide = tvNationwide;
    this.tvProfession = tvProfession;
    this.viewCover = viewCover;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same LinearLayout on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, not
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID it tried, so only the first
    // missing view in this order is named.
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
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_nationwide;
      ImageView ivNationwide = rootView.findViewById(id);
      if (ivNationwide == null) {
        break missingId;
      }

      id = R.id.iv_profession;
      ImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_chooseType;
      RelativeLayout rlChooseType = rootView.findViewById(id);
      if (rlChooseType == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // R.id.toolbar is an app-wide ID shared with other layouts; the lookup searches only this
      // root's tree.
      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complex;
      TextView tvComplex = rootView.findViewById(id);
      if (tvComplex == null) {
        break missingId;
      }

      id = R.id.tv_nationwide;
      TextView tvNationwide = rootView.findViewById(id);
      if (tvNationwide == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new ActivityExpertListBinding((LinearLayout) rootView, btnSearchClear, emptyLayout,
          etSearch, ivNationwide, ivProfession, recyclerView, refreshLayout, rlChooseType,
          searchIv, toolbar, tvComplex, tvNationwide, tvProfession, viewCover, viewDivider);
    }
    // Names the failed lookup, e.g. "com.obleren.contactspace:id/view_divider" if only the divider is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
