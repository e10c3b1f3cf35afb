/*
 * Shows the user's projects in tabs, with one ProjectStateFragment per state number from 1 to 4,
 * paged by a ViewPager. Each tab takes its title from mTitles by position, so fragments and titles
 * must be added in the same order and in equal number. Users whose role is "1" get three tabs and
 * all others get four.
 */
package com.obleren.contactspace.ui.mine

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.databinding.ActivityMyProjectBinding
import com.obleren.contactspace.ui.mine.vm.MyProjectViewModel
import com.obleren.contactspace.ui.project.fragments.ProjectStateFragment
import com.obleren.contactspace.util.SPUtil

class MyProjectActivity : BaseActivity<ActivityMyProjectBinding>() {

    private val mTitles = arrayListOf("环境评价", "竣工验收", "应急预案", "环境监测")

    private val adapter by lazy {
        BaseFragmentAdapter<ProjectStateFragment>(supportFragmentManager)
    }

    val viewModel by lazy {
        ViewModelProvider(this).get(MyProjectViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        adapter.addFragment(ProjectStateFragment(1))
        adapter.addFragment(ProjectStateFragment(2))
        adapter.addFragment(ProjectStateFragment(3))
        // Throws if no user is stored, so this screen requires one.
        val user = SPUtil.getUser()!!
        // Role "1" gets no monitoring tab
        if (user.userRole != "1") {
            adapter.addFragment(ProjectStateFragment(4))
        } else {
            // Removing the last title keeps the titles matched to the three fragments.
            mTitles.removeAt(3)
        }
        mBinding.viewPager.adapter = adapter
        // Titles are assigned by index, so this array must have one entry per fragment in the
        // adapter.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
    }
}
