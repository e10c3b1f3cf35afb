/*
 * Builds a tabbed pager of online learning lists from the category tree returned by
 * viewModel.getType. Each child of the response adds one tab titled with its label and one
 * OnlineLearnListFragment built from its `val`. A failed request only shows a toast.
 */
package com.obleren.contactspace.ui.learn

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.databinding.ActivityOnlineLearnListBinding
import com.obleren.contactspace.ui.learn.fragment.OnlineLearnListFragment
import com.obleren.contactspace.ui.learn.vm.OnlineLearnViewModel
import com.obleren.contactspace.util.extensions.toast

/**
 *  在线学习列表
 */
class OnlineLearnListActivity : BaseActivity<ActivityOnlineLearnListBinding>() {

    /**列表标题*/
    private var mTitles = mutableListOf<String>()

    /**适配器*/
    private val adapter by lazy {
        BaseFragmentAdapter<OnlineLearnListFragment>(
            supportFragmentManager
        )
    }

    /**视图模型*/
    private val viewModel by lazy { ViewModelProvider(this).get(OnlineLearnViewModel::class.java) }

    /**初始化视图*/
    override fun init() {
        // Pushes the toolbar down by the status bar height.
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        viewModel.getType({ res ->
            res?.let {
                mTitles.clear()
                it.children.forEach { item ->
                    mTitles.add(item.label)
                    adapter.addFragment(OnlineLearnListFragment(item.`val`))
                }
                // The adapter is attached only after all fragments are added, and the titles array
                // is filled in the same order, so tab i matches fragment i.
                mBinding.viewPager.adapter = adapter
                mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
            }
        }, { _, it ->
            toast(it)
        })
    }

}
