/*
 * Binds the environment home screen: a NestedScrollView root holding fourteen typed views, among
 * them three RecyclerViews, a banner, a ViewPager with a sliding tab strip and several containers.
 * Both inflate overloads pass the inflated root to bind, which looks up each id under it in a
 * fixed sequence and throws on the first one absent. A binding therefore exists only when all
 * fourteen were found. The fields are final and set once in the private constructor, and getRoot
 * hands back the scroll view that bind received.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleren.contactspace.R;
import com.youth.banner.Banner;

/**
 * Binds R.layout.activity_environment_main, rooted at a NestedScrollView with 14 required child views.
 */
public final class ActivityEnvironmentMainBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a NestedScrollView, and
   * getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup; only its
   * absence can fail.
   */
  @NonNull
  public final View bannerClick;

  @NonNull
  public final ImageView btnProjectStateMenu;

  @NonNull
  public final RecyclerView customProjectList;

  @NonNull
  public final LinearLayout customProjectListLayout;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final Banner progressBanner;

  @NonNull
  public final LinearLayout progressProjectLayout;

  @NonNull
  public final TextView projectProgressMore;

  @NonNull
  public final LinearLayout projectStateLayout;

  @NonNull
  public final ViewPager projectStatePager;

  @NonNull
  public final LinearLayout publicProjectLayout;

  @NonNull
  public final RecyclerView publicProjectList;

  @NonNull
  public final TextView publicProjectMore;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Arguments are positional and several share a type, e.g. three RecyclerViews and four
   * LinearLayouts. The call in bind must list them in exactly this order, or views would land in
   * the wrong fields without a compile error.
   */
  private ActivityEnvironmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull View bannerClick, @NonNull ImageView btnProjectStateMenu,
      @NonNull RecyclerView customProjectList, @NonNull LinearLayout customProjectListLayout,
      @NonNull RecyclerView functionList, @NonNull Banner progressBanner,
      @NonNull LinearLayout progressProjectLayout, @NonNull TextView projectProgressMore,
      @NonNull LinearLayout projectStateLayout, @NonNull ViewPager projectStatePager,
      @NonNull LinearLayout publicProjectLayout, @NonNull RecyclerView publicProjectList,
      @NonNull TextView publicProjectMore, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerClick = bannerClick;
    this.btnProjectStateMenu = btnProjectStateMenu;
    this.customProjectList = customProjectList;
    this.customProjectListLayout = customProjectListLayout;
    this.functionList = functionList;
    this.progressBanner = progressBanner;
    this.progressProjectLayout = progressProjectLayout;
    this.projectProgressMore = projectProgressMore;
    this.projectStateLayout = projectStateLayout;
    this.projectStatePager = projectStatePager;
    this.publicProjectLayout = publicProjectLayout;
    this.publicProjectList = publicProjectList;
    this.publicProjectMore = publicProjectMore;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout_* attributes on the scroll view unapplied until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_environment_main, parent, false);
    // Attachment comes before bind, so a missing child leaves the inflated view already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still names the lookup that
    // returned null.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.bannerClick;
      // findViewById checks rootView itself and then its descendants, and returns the first match.
      View bannerClick = rootView.findViewById(id);
      if (bannerClick == null) {
        break missingId;
      }

      id = R.id.btnProjectStateMenu;
      ImageView btnProjectStateMenu = rootView.findViewById(id);
      if (btnProjectStateMenu == null) {
        break missingId;
      }

      id = R.id.customProjectList;
      RecyclerView customProjectList = rootView.findViewById(id);
      if (customProjectList == null) {
        break missingId;
      }

      id = R.id.customProjectListLayout;
      LinearLayout customProjectListLayout = rootView.findViewById(id);
      if (customProjectListLayout == null) {
        break missingId;
      }

      id = R.id.functionList;
      RecyclerView functionList = rootView.findViewById(id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.progressBanner;
      // The generic result is cast on assignment, so a view with this id of another class throws
      // ClassCastException here instead of the missing-view error.
      Banner progressBanner = rootView.findViewById(id);
      if (progressBanner == null) {
        break missingId;
      }

      id = R.id.progressProjectLayout;
      LinearLayout progressProjectLayout = rootView.findViewById(id);
      if (progressProjectLayout == null) {
        break missingId;
      }

      id = R.id.projectProgressMore;
      TextView projectProgressMore = rootView.findViewById(id);
      if (projectProgressMore == null) {
        break missingId;
      }

      id = R.id.projectStateLayout;
      LinearLayout projectStateLayout = rootView.findViewById(id);
      if (projectStateLayout == null) {
        break missingId;
      }

      id = R.id.projectStatePager;
      ViewPager projectStatePager = rootView.findViewById(id);
      if (projectStatePager == null) {
        break missingId;
      }

      id = R.id.publicProjectLayout;
      LinearLayout publicProjectLayout = rootView.findViewById(id);
      if (publicProjectLayout == null) {
        break missingId;
      }

      id = R.id.publicProjectList;
      RecyclerView publicProjectList = rootView.findViewById(id);
      if (publicProjectList == null) {
        break missingId;
      }

      id = R.id.publicProjectMore;
      TextView publicProjectMore = rootView.findViewById(id);
      if (publicProjectMore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This is the last of fourteen checks: if both functionList and tabLayout were absent, the
      // break at functionList means only that id is named.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; a view of another class passed straight to bind fails
      // this cast.
      return new ActivityEnvironmentMainBinding((NestedScrollView) rootView, bannerClick,
          btnProjectStateMenu, customProjectList, customProjectListLayout, functionList,
          progressBanner, progressProjectLayout, projectProgressMore, projectStateLayout,
          projectStatePager, publicProjectLayout, publicProjectList, publicProjectMore, tabLayout);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/bannerClick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
