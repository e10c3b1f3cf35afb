/*
 * Binds the activity_guide layout to public non-null fields. Its ConstraintLayout root holds a
 * TextView, a CircleIndicator, a RelativeLayout, three plain Views and a ViewPager. The two
 * inflate overloads build the tree and hand it to bind. bind resolves all seven children by ID in
 * a fixed order, stops at the first absent one and throws, so an instance exists only when every
 * view is present. Code holding an already inflated tree may call bind on its own.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obleren.contactspace.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RelativeLayout rlIndicator;

  /**
   * These three fields are typed only as View, so callers need a cast to reach any
   * subtype-specific methods.
   */
  @NonNull
  public final View viewIndicator1;

  @NonNull
  public final View viewIndicator2;

  @NonNull
  public final View viewIndicatorBg;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull CircleIndicator indicator, @NonNull RelativeLayout rlIndicator,
      @NonNull View viewIndicator1, @NonNull View viewIndicator2, @NonNull View viewIndicatorBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.indicator = indicator;
    this.rlIndicator = rlIndicator;
    this.viewIndicator1 = viewIndicator1;
    this.viewIndicator2 = viewIndicator2;
    this.viewIndicatorBg = viewIndicatorBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens separately through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSkip, indicator, rl_indicator, viewIndicator1, viewIndicator2,
    // viewIndicatorBg, viewPager, and id is reassigned before each. If both indicator and
    // viewPager were absent, the exception would name indicator, the earlier one.
    missingId: {
      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = rootView.findViewById(id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.viewIndicator1;
      View viewIndicator1 = rootView.findViewById(id);
      if (viewIndicator1 == null) {
        break missingId;
      }

      id = R.id.viewIndicator2;
      View viewIndicator2 = rootView.findViewById(id);
      if (viewIndicator2 == null) {
        break missingId;
      }

      id = R.id.viewIndicatorBg;
      View viewIndicatorBg = rootView.findViewById(id);
      if (viewIndicatorBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityGuideBinding((ConstraintLayout) rootView, btnSkip, indicator, rlIndicator,
          viewIndicator1, viewIndicator2, viewIndicatorBg, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
