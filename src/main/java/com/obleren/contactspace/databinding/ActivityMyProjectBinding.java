/*
 * Inflates activity_my_project and binds three of its views, a SlidingTabLayout, a MyToolBar and a
 * ViewPager, each as a public final field. Both inflate overloads hand the new root to bind, which
 * looks the ids up in the order tabLayout, toolbar, viewPager. It calls the private constructor
 * only after all three resolve. A missing view aborts the lookups with a NullPointerException, so
 * no partly filled binding is ever returned.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_my_project, rooted at a LinearLayout with 3 required child views.
 */
public final class ActivityMyProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind with every reference already checked for null.
   */
  private ActivityMyProjectBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull MyToolBar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_my_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException unless
      // the root passed to bind is a LinearLayout.
      return new ActivityMyProjectBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, e.g. a missing
    // viewPager yields a message ending in id/viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
