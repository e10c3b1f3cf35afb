/*
 * Pages through a fixed list of fragments given at construction, one page per fragment in list
 * order. behavior is passed straight to FragmentStatePagerAdapter.
 */
package com.obleren.contactspace.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class VideoListPageAdapter constructor(fm:FragmentManager,fragments:List<Fragment>,behavior:Int) : FragmentStatePagerAdapter(fm,behavior) {

    private var fragments: List<Fragment>? = null

    init {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        // The count is zero only while the list is null.
        return if (fragments != null) fragments!!.size else 0
    }

    override fun getItem(position: Int): Fragment {
        // position is used as a list index with no bounds check.
        return fragments!![position]
    }
}
