/*
 * Holds typed references to the views of the project detail layout, so callers reach each widget
 * through a field instead of looking it up by id. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required view by id, throws at the first one that is
 * missing, and otherwise passes them all to the private constructor. Because instances come only
 * from bind, every public field is set once and is never null.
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

public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout only after all lookups succeed, so a layout
   * whose root is another class fails with a ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as TextView, so the view with id btnMore may be a TextView or any subclass such as
   * Button; any other class makes the assignment in bind throw ClassCastException.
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
   * Private, so bind is the only caller; it passes views already checked as non-null, and each is
   * stored in a final field with no further checks.
   */
  private ActivityProjectDetailBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; with true, inflate would return the parent instead. A non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    // Attaching is done by hand after inflation, and it needs a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed. Reaching the return means all seventeen views were found.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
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

      return new ActivityProjectDetailBinding((RelativeLayout) rootView, appBarLayout, bottomLayout,
          btnDelete, btnMore, btnProject, btnUploadFile, btnWithdraw, fileReasonLayout,
          projectGroupLayout, projectGroupUnread, tabLayout, toolbar, tvFailReason, tvProjectDate,
          tvProjectName, tvState, viewPager);
    }
    // Lookups run in the order above, so only the first missing view is named. For example, with
    // btnDelete and viewPager both absent, the block breaks at btnDelete, viewPager is never
    // looked up, and the getResourceName result in package:type/entry form makes the message end
    // in :id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here as a NullPointerException instead of leaving a null in a field
    // marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
