/*
 * Shows a paged, pull-to-refresh list of notifications and sends taps either to
 * NotificationDetailActivity or to a project detail screen. mData is shared by the adapter and the
 * fetch callbacks, and currentPage records the last requested page. A refresh resets both and
 * fetches page 1. Load-more increments the page first. Each successful fetch appends its records
 * and then tells the load-more module whether more pages remain.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityNotificationListBinding
import com.obleren.contactspace.entity.Extension
import com.obleren.contactspace.entity.Notification
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorProjectDetailActivity
import com.obleren.contactspace.ui.mine.adapter.NotificationListAdapter
import com.obleren.contactspace.ui.mine.vm.MyNotificationViewModel
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class NotificationListActivity : BaseActivity<ActivityNotificationListBinding>() {

    val viewModel: MyNotificationViewModel by lazy {
        ViewModelProvider(this).get(MyNotificationViewModel::class.java)
    }

    /**
     * The adapter holds this same list by reference, so every change here is followed by
     * notifyDataSetChanged.
     */
    private val mData = mutableListOf<Notification>()
    /**
     * Pages start at 1. A failed request rolls this back, so the next load-more asks for the same
     * page again.
     */
    private var currentPage = 1

    val adapter: NotificationListAdapter by lazy {
        NotificationListAdapter(mData)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initData()
        initListView()
        initListener()
        initLoadMore()
    }

    private fun initLoadMore() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // Auto load-more does not fire when the loaded items do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun loadMore() {
        // Because the increment happens before the request, the success branch compares the page
        // just fetched with the total. For example, with pages = 3, after page 3 loads, 3 < 3 is
        // false and loadMoreEnd stops further requests.
        currentPage++
        getNotificationList()
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            initData()
        }
        // Types "0" and "99" open the detail screen by id. Every other type is treated as
        // project-related, and its ext JSON picks the target screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (mData[position].noticeType) {
                "0", "99" -> {
                    startActivity<NotificationDetailActivity>("notification_id" to mData[position].id)
                }
                else -> {
                    startProjectDetail(mData[position].ext)
                }
            }
        }
    }

    private fun startProjectDetail(ext: String) {
        // The JSON in ext is parsed into Extension. projectType "1" to "4" each open a different
        // detail activity with projectId as a string. A null projectType or any other value opens
        // nothing.
        val extension = Gson().fromJson(ext, Extension::class.java)
        extension.projectType?.let {
            when (it) {
                "1" -> {
                    ProjectDetailActivity.start(this, extension.projectId.toString())
                }
                "2" -> {
                    EmergencyDetailActivity.start(this, extension.projectId.toString())
                }
                "3" -> {
                    AcceptanceDetailActivity.start(this, extension.projectId.toString())
                }
                "4" -> {
                    EnvironmentMonitorProjectDetailActivity.start(this, extension.projectId.toString())
                }
            }
        }
    }

    private fun initData() {
        // Clearing and notifying before resetting to page 1 makes a refresh start from an empty
        // list instead of appending to the old one.
        mData.clear()
        adapter.notifyDataSetChanged()
        currentPage = 1
        getNotificationList()
    }

    private fun getNotificationList() {
        viewModel.getNotificationList(currentPage, {
            // The refresh spinner is stopped whether or not a body came back.
            mBinding.refreshLayout.isRefreshing = false
            if (it != null) {
                // Records are appended, never replaced, so pages build up in request order.
                mData.addAll(it.records)
                adapter.notifyDataSetChanged()

                if (mData.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }

                if (currentPage < it!!.pages) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Load-more stays enabled only when the server reports more than one page. With
                // pages = 1 it is turned off.
                adapter.loadMoreModule.isEnableLoadMore = it!!.pages > 1
            }
        }, { code, msg ->
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            // On failure, the refresh spinner also stops, and code 1001 signs the user out the
            // same way as the detail screen.
            mBinding.refreshLayout.isRefreshing = false
            if (code == 1001){
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }

    private fun initListView() {
        // The adapter is attached here. Its lazy creation means the earlier initData call already
        // used this same instance.
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }
}
