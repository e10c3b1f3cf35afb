/*
 * Binds the activity_online_learn_list layout, a plain View, a SlidingTabLayout from
 * com.flyco.tablayout, a MyToolBar and a ViewPager, to final fields under a RelativeLayout root.
 * inflate builds the tree and hands its root to bind, which finds the four views by id and builds
 * the binding only when all are present; otherwise it throws.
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

public final class ActivityOnlineLearnListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final MyToolBar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private and called only from bind once every view is found, so no field of a binding is
     * null.
     */
    private ActivityOnlineLearnListBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull SlidingTabLayout tabLayout, @NonNull MyToolBar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.line = line;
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
    public static ActivityOnlineLearnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineLearnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout's own root; parent only supplies layout
        // params, and attachToParent true requires parent to be non-null for addView.
        View root = inflater.inflate(R.layout.activity_online_learn_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout; the cast runs after all lookups succeed.
     */
    @NonNull
    public static ActivityOnlineLearnListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // line is checked first, so if it and viewPager are both absent the message names
            // line.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The result is cast to SlidingTabLayout on assignment; a view of another class under
            // this id throws ClassCastException, not the missing-view error.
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

            return new ActivityOnlineLearnListBinding((RelativeLayout) rootView, line, tabLayout, toolbar,
                    viewPager);
        }
        // This is reached only via break. getResourceName gives "package:id/name", e.g.
        // "com.obleren.contactspace:id/tabLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
