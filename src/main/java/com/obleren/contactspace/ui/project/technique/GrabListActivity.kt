/*
 * Builds a tabbed screen: a view pager holds five GrabListFragment pages, each created with its
 * own string argument, and a tab strip is labelled from mTitles. Page i pairs with title i only by
 * position, so the addFragment calls and mTitles must be reordered together.
 */
package com.obleren.contactspace.ui.project.technique

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.databinding.ActivityGrabListBinding
import com.obleren.contactspace.ui.project.fragments.GrabListFragment

class GrabListActivity : BaseActivity<ActivityGrabListBinding>() {
    private var mTitles = arrayListOf("全部", "环境评价", "环境监测", "竣工验收", "应急预案")
    private val adapter by lazy { BaseFragmentAdapter<GrabListFragment>(supportFragmentManager) }
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        adapter.addFragment(GrabListFragment(""))
        adapter.addFragment(GrabListFragment("1"))
        adapter.addFragment(GrabListFragment("4"))
        adapter.addFragment(GrabListFragment("3"))
        adapter.addFragment(GrabListFragment("2"))

        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
    }
}
