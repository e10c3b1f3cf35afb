/*
 * Binds the activity_grab_list layout, a RelativeLayout root holding a SlidingTabLayout, a
 * MyToolBar and a ViewPager, to typed public fields. Both inflate overloads create the view tree
 * and pass it to bind. bind looks each child up by ID and throws on the first one that is absent,
 * so every field of a constructed binding is non-null. Code that already holds an inflated tree
 * can call bind directly.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityGrabListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGrabListBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull MyToolBar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static ActivityGrabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done separately below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_grab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabListBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so leaving the labeled block early reports the first
    // missing view. For example, if tabLayout exists but toolbar does not, the message names
    // toolbar.
    int id;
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

      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; any other root throws ClassCastException.
      return new ActivityGrabListBinding((RelativeLayout) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
