/*
 * Binds activity_meeting_record, giving typed access to a dismissible tips area, a tab strip from
 * the com.flyco.tablayout library and a ViewPager. Each inflate call creates the root and passes
 * it to bind. bind finds the four views in order and throws a NullPointerException that names the
 * first one missing. It builds the binding only when all four views are present.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_meeting_record, rooted at a LinearLayout with 4 required child views.
 */
public final class ActivityMeetingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView meetingTipsClose;

  /**
   * Found on its own, so bind succeeds whether or not meetingTipsClose sits inside this layout.
   */
  @NonNull
  public final LinearLayout meetingTipsLayout;

  /**
   * The layout must declare SlidingTabLayout, or a subclass, under this id, or the lookup's cast
   * throws ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * bind only finds the pager; nothing in this class connects it to tabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMeetingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView meetingTipsClose, @NonNull LinearLayout meetingTipsLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.meetingTipsClose = meetingTipsClose;
    this.meetingTipsLayout = meetingTipsLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_meeting_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which of the four ids was absent.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.meetingTipsClose;
      ImageView meetingTipsClose = rootView.findViewById(id);
      if (meetingTipsClose == null) {
        break missingId;
      }

      id = R.id.meetingTipsLayout;
      LinearLayout meetingTipsLayout = rootView.findViewById(id);
      if (meetingTipsLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all four lookups return a view; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityMeetingRecordBinding((LinearLayout) rootView, meetingTipsClose,
          meetingTipsLayout, tabLayout, viewPager);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/meetingTipsClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
