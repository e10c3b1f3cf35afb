/*
 * Binds the fragment_project_state layout, rooted in a RelativeLayout, to typed references for
 * four ImageViews, an EditText, a RecyclerView, two LinearLayouts, a nested RelativeLayout and a
 * TextView. inflate creates the tree and passes it to bind. bind checks the ten IDs in field-name
 * order and either returns an instance holding all of them or throws a NullPointerException naming
 * the first missing one.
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

public final class FragmentProjectStateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, the same class as the chooseLayout field. bind casts the root to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChoose;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final RelativeLayout chooseLayout;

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
  public final TextView tvChoose;

  /**
   * Private, so instances come only from bind. The four ImageView parameters would accept a
   * swapped pair silently, so the argument order must match the call at the end of bind.
   */
  private FragmentProjectStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChoose, @NonNull ImageView btnReset, @NonNull ImageView btnSearchClear,
      @NonNull RelativeLayout chooseLayout, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnReset = btnReset;
    this.btnSearchClear = btnSearchClear;
    this.chooseLayout = chooseLayout;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the RelativeLayout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_project_state, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectStateBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the failed ID, skipping the return.
    missingId: {
      id = R.id.btnChoose;
      ImageView btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // The resource IDs btn_search_clear and search_iv differ in form from the fields
      // btnSearchClear and searchIv. The lookups use the resource IDs.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.chooseLayout;
      RelativeLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      // The same empty_layout ID is looked up by the plan and report bindings too. Each search
      // stays within its own rootView tree.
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

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      // Reached only when all ten views were found, so no field of the new instance is null.
      return new FragmentProjectStateBinding((RelativeLayout) rootView, btnChoose, btnReset,
          btnSearchClear, chooseLayout, emptyLayout, etSearch, recyclerView, searchIv, searchLayout,
          tvChoose);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
