/*
 * Feeds a ViewPager a list of fragments in the order they were added. Only the current page is
 * resumed, and the others stay started.
 */
package com.obleren.contactspace.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pager adapter over the fragments added with [addFragment], in order. */
class BaseFragmentAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<T>()

    fun addFragment(fragment: T) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
