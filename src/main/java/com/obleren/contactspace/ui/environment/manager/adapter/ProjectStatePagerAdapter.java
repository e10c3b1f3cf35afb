/*
 * Supplies the ProjectStateFragment pages of a ViewPager from a list given at construction, one
 * page per entry in list order; a null list yields zero pages.
 */
package com.obleren.contactspace.ui.environment.manager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obleren.contactspace.ui.environment.business.fragments.ProjectStateFragment;

import java.util.List;

public class ProjectStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<ProjectStateFragment> fragments;

    public ProjectStatePagerAdapter(FragmentManager fm, List<ProjectStateFragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and stays below getCount, so no bounds check is done
        // here.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
