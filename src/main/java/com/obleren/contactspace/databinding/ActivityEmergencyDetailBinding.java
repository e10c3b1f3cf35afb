/*
 * Holds typed references to the views of the activity_emergency_detail layout: a RelativeLayout
 * root and seventeen child views, including an AppBarLayout, an androidx Toolbar, a
 * SlidingTabLayout and a ViewPager, five btn-prefixed controls, and several TextView labels and
 * containers. The two inflate overloads inflate the layout and pass the tree to bind, which can
 * also be used on an already inflated tree. bind looks up each child by ID in a fixed order and
 * returns a fully filled instance, or throws NullPointerException naming the first ID it could not
 * find, so every public field of a returned instance is non-null.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obleren.contactspace.R;

public final class ActivityEmergencyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as TextView despite its name; if the layout element with this ID is not a TextView, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Button btnProject;

  @NonNull
  public final Button btnUploadFile;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final LinearLayout fileReasonLayout;

  @NonNull
  public final FrameLayout projectGroupLayout;

  @NonNull
  public final TextView projectGroupUnread;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvProjectDate;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances only come from bind, after all seventeen lookups have succeeded.
   */
  private ActivityEmergencyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull Button btnDelete, @NonNull TextView btnMore, @NonNull Button btnProject,
      @NonNull Button btnUploadFile, @NonNull Button btnWithdraw,
      @NonNull LinearLayout fileReasonLayout, @NonNull FrameLayout projectGroupLayout,
      @NonNull TextView projectGroupUnread, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFailReason, @NonNull TextView tvProjectDate,
      @NonNull TextView tvProjectName, @NonNull TextView tvState, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnProject = btnProject;
    this.btnUploadFile = btnUploadFile;
    this.btnWithdraw = btnWithdraw;
    this.fileReasonLayout = fileReasonLayout;
    this.projectGroupLayout = projectGroupLayout;
    this.projectGroupUnread = projectGroupUnread;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFailReason = tvFailReason;
    this.tvProjectDate = tvProjectDate;
    this.tvProjectName = tvProjectName;
    this.tvState = tvState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use the static factory methods to create a new instance of this class.
   */
  @NonNull
  public static ActivityEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout parameters and addView does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emergency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; on a break out of missingId it names the view that was
    // absent.
    int id;
    missingId: {
      // Layout IDs written in snake case, such as app_bar_layout, are bound to camelCase fields
      // such as appBarLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnProject;
      Button btnProject = rootView.findViewById(id);
      if (btnProject == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      Button btnUploadFile = rootView.findViewById(id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.fileReasonLayout;
      LinearLayout fileReasonLayout = rootView.findViewById(id);
      if (fileReasonLayout == null) {
        break missingId;
      }

      id = R.id.project_group_layout;
      FrameLayout projectGroupLayout = rootView.findViewById(id);
      if (projectGroupLayout == null) {
        break missingId;
      }

      id = R.id.project_group_unread;
      TextView projectGroupUnread = rootView.findViewById(id);
      if (projectGroupUnread == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The binding only stores the SlidingTabLayout and the ViewPager found below; connecting the
      // tabs to the pager is left to code that uses this binding.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvProjectDate;
      TextView tvProjectDate = rootView.findViewById(id);
      if (tvProjectDate == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast throws ClassCastException if the
      // root element is not a RelativeLayout.
      return new ActivityEmergencyDetailBinding((RelativeLayout) rootView, appBarLayout,
          bottomLayout, btnDelete, btnMore, btnProject, btnUploadFile, btnWithdraw,
          fileReasonLayout, projectGroupLayout, projectGroupUnread, tabLayout, toolbar,
          tvFailReason, tvProjectDate, tvProjectName, tvState, viewPager);
    }
    // Example: if every view through btnWithdraw exists but fileReasonLayout does not, id is
    // R.id.fileReasonLayout and the exception message names that resource in the form
    // package:id/fileReasonLayout; nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
