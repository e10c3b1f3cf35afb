/*
 * Hosts a pager with EnvironmentFragment on the first tab and PollutionFragment on the second, and
 * opens ManagerSearchActivity from the search button. The activity registers on the default
 * EventBus in init and unregisters in onDestroy. While it is registered, an EnvironmentSearchEvent
 * selects tab 0 and a PollutionSearchEvent selects tab 1.
 */
package com.obleren.contactspace.ui.manager

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.databinding.ActivityManagerListBinding
import com.obleren.contactspace.event.EnvironmentSearchEvent
import com.obleren.contactspace.event.PollutionSearchEvent
import com.obleren.contactspace.ui.manager.fragment.EnvironmentFragment
import com.obleren.contactspace.ui.manager.fragment.PollutionFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class ManagerListActivity : BaseActivity<ActivityManagerListBinding>() {
    /**
     * Titles are matched to pages by position, so their order must follow the addFragment calls:
     * index 0 is EnvironmentFragment and index 1 is PollutionFragment.
     */
    private var mTitles: List<String> = arrayListOf("环境影响评价", "排污许可")
    private val adapter by lazy {
        BaseFragmentAdapter<BaseFragment<*>>(supportFragmentManager)
    }

    override fun init() {
        // The subscribers below only receive events posted after this call. Registration is undone
        // in onDestroy.
        EventBus.getDefault().register(this)

        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        adapter.addFragment(EnvironmentFragment())
        adapter.addFragment(PollutionFragment())
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
        //搜索
        mBinding.btnSearch.setOnClickListener {
            startActivity<ManagerSearchActivity>()
        }
    }

    /**
     * 环影搜索结果
     */
    @Subscribe
    fun getSearchResult(event: EnvironmentSearchEvent) {
        mBinding.tabLayout.currentTab = 0
    }

    /**
     * 排污搜索
     */
    @Subscribe
    fun getSearchResult(event: PollutionSearchEvent) {
        mBinding.tabLayout.currentTab = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
