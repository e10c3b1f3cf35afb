/*
 * Holds typed references to the 17 child views of the activity_acceptance_detail layout, under a
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind looks up
 * each view by ID and passes them all to the private constructor, and a missing view stops it with
 * an exception that names the ID. The fields are final and set once, so a binding always refers to
 * the tree it was bound from.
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

public final class ActivityAcceptanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnDelete;

  /**
   * btnMore is a TextView rather than a Button, so bind looks it up as a TextView.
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

  /**
   * This is the tab strip from the com.flyco library, stored next to viewPager. This class does
   * not link the two, so any pairing happens outside it.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the androidx appcompat Toolbar, not the custom MyToolBar that the list-screen binding
   * uses. The view under R.id.toolbar in this layout must be of this type.
   */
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
   * The constructor is private, so every instance comes from bind with all 17 views already
   * checked as non-null. It only stores references.
   */
  private ActivityAcceptanceDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, while passing parent still lets the inflater turn
    // the root's layout_* attributes into layout params.
    View root = inflater.inflate(R.layout.activity_acceptance_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is attached before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptanceDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id still holding the ID just tried. A
    // successful pass returns from inside the block.
    missingId: {
      // IDs mix snake_case, such as app_bar_layout, btn_delete and project_group_*, with
      // camelCase, while the fields are all camelCase. Renaming an ID in the XML therefore means
      // changing the R.id constant here, not the field.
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

      id = R.id.btn_delete;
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
      // A view of the wrong type under an ID throws ClassCastException at its assignment instead
      // of reaching the missing-view message.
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

      // The root is cast to RelativeLayout only after every child lookup has succeeded. A root of
      // another type throws ClassCastException at this point.
      return new ActivityAcceptanceDetailBinding((RelativeLayout) rootView, appBarLayout,
          bottomLayout, btnDelete, btnMore, btnProject, btnUploadFile, btnWithdraw, fileReasonLayout,
          projectGroupLayout, projectGroupUnread, tabLayout, toolbar, tvFailReason, tvProjectDate,
          tvProjectName, tvState, viewPager);
    }
    // This is reached only after a break, so id is the first ID that returned null. If both
    // btnMore and viewPager are missing, the message names btnMore, because it is looked up
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
