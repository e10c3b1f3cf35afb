/*
 * Wraps the activity_manager_search layout, giving callers its root RelativeLayout and seven
 * children, including a text field, two image views, a SlidingTabLayout and a ViewPager, as typed
 * final fields. inflate creates the tree, optionally adds it to a parent and delegates to bind;
 * bind also accepts a tree built elsewhere. bind checks the ids in field order, stops at the first
 * one it cannot find and throws with that id's resource name, so it never returns an instance with
 * unset views.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleren.contactspace.R;

public final class ActivityManagerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityManagerSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnSearchClear, @NonNull EditText etSearch, @NonNull ImageView searchIv,
      @NonNull SlidingTabLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearchClear = btnSearchClear;
    this.etSearch = etSearch;
    this.searchIv = searchIv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets a non-null parent provide layout params
    // while the flag controls attachment; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so the catch-all code below the block reports exactly
    // the view whose lookup failed; views after it are not checked.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // btn_search_clear, etSearch and search_iv are also bound by ActivityMainSearchBinding, but
      // each lookup searches only this root's tree; if an id occurs twice in it, findViewById
      // returns whichever match it reaches first.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // In this layout toolbar must be a plain RelativeLayout, while ActivityManagerListBinding
      // expects a MyToolBar under the same id; a view of the wrong type throws ClassCastException.
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so their order must match the
      // constructor exactly; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ActivityManagerSearchBinding((RelativeLayout) rootView, btnCancel, btnSearchClear,
          etSearch, searchIv, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
