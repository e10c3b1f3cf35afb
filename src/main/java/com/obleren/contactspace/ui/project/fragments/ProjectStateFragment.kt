/*
 * Shows a paged, searchable and filterable list of the user's projects for one project type, read
 * from the fragment arguments. Every reload goes through initData, which clears the list, resets
 * paging and bumps requestId; loadMore only advances the page. Both paths call getProjectList or
 * getMonitorList (type 4), whose callbacks append records to the shared data list the adapter
 * displays. Search text (projectName) and the chosen status (projectState) are kept in fields and
 * read at request time. Status options come from the server, except for type 4, which uses a fixed
 * list. An EventBus refresh event triggers a full reload.
 */
package com.obleren.contactspace.ui.project.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.response.MyProject
import com.obleren.contactspace.databinding.FragmentProjectStateBinding
import com.obleren.contactspace.entity.ApproveType
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorProjectDetailActivity
import com.obleren.contactspace.ui.mine.vm.MyProjectViewModel
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.adapter.MyProjectAdapter
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.uikit.common.ToastHelper
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.BottomListPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 项目状态
 */
class ProjectStateFragment() : BaseFragment<FragmentProjectStateBinding>() {
    // Kept in the arguments, so a fragment the system recreates still has it.
    constructor(projectType: Int) : this() { arguments = bundleOf("projectType" to projectType) }
    /**
     * requireArguments throws if the fragment was created with the no-argument constructor and no
     * arguments were set afterwards.
     */
    val projectType get() = requireArguments().getInt("projectType")

    /**
     * The adapter holds the same data list, so code here changes the list in place and then
     * notifies the adapter instead of passing a new list.
     */
    private val adapter by lazy { MyProjectAdapter(data, projectType) }
    private val viewModel by lazy { ViewModelProvider(this).get(MyProjectViewModel::class.java) }
    /**
     * Options for the status popup. It is filled in init, for non-monitor types only after the
     * server answers, so the popup shows whatever has arrived by then.
     */
    val mStatus = ArrayList<ApproveType>()
    private val data = ArrayList<MyProject>()
    var projectState = ""
    private var projectName = ""
    private var currentPage = 1
    /**
     * Generation counter: initData increments it, and each request remembers the value it started
     * with, so responses from an older search, filter or refresh are dropped.
     */
    private var requestId = 0
    override fun lazyLoad() {

    }

    /**
     * Registration here pairs with the unregister in onDestroy, so refresh events still arrive
     * while the view is gone, for as long as the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun init() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        adapter.animationEnable = true

        initListener()
        initData()

        // Type 4 statuses are built locally; all other types ask the server.
        if (projectType != 4) {
            getProjectState()
        } else {
            mStatus.add(ApproveType(false, "全部", ""))
            mStatus.add(ApproveType(false, "已撤回", "12"))
            mStatus.add(ApproveType(false, "抢单中", "10"))
            mStatus.add(ApproveType(false, "待上传报告", "20"))
            mStatus.add(ApproveType(false, "项目完成", "60"))
        }
    }

    /**
     * Clearing and notifying before the request empties the screen right away. Incrementing
     * requestId makes any in-flight page callback stale.
     */
    fun initData() {
        data.clear()
        adapter.notifyDataSetChanged()
        requestId++
        currentPage = 1
        if (projectType == 4) {
            getMonitorList()
        } else {
            getProjectList()
        }
    }

    /**
     * The page is advanced before the request; the error handlers step it back if the request
     * fails.
     */
    private fun loadMore() {
        currentPage++
        if (projectType == 4) {
            getMonitorList()
        } else {
            getProjectList()
        }
    }

    private fun initListener() {
        // Opens the detail screen that matches projectType with the tapped item's id; a type other
        // than 1 to 4 does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (projectType) {
                1 -> {
                    ProjectDetailActivity.start(context!!, data[position].id)
                }

                2 -> {
                    AcceptanceDetailActivity.start(context!!, data[position].id)
                }

                3 -> {
                    EmergencyDetailActivity.start(context!!, data[position].id)
                }
                4 -> {
                    EnvironmentMonitorProjectDetailActivity.start(context!!, data[position].id)
                }
            }
        }
        // Returns true for every action id, so the editor action is always consumed, not only
        // search.
        mBinding.etSearch.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mBinding.etSearch.isBlank()) {
                    toast("请输入搜索内容")
                } else {
                    KeyboardUtil.hideKeyboard(view)
                    projectName = mBinding.etSearch.text.toString()
                    // A new search drops the status filter and hides its label, so results match
                    // the name alone.
                    mBinding.chooseLayout.visibility = View.GONE
                    projectState = ""
                    initData()
                }
            }
            true
        }

        // Reloads the unfiltered-by-name list once the box is cleared, for example by deleting the
        // text by hand.
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    projectName = ""
                    initData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        mBinding.btnChoose.setOnClickListener {
            KeyboardUtil.hideKeyboard(mBinding.etSearch)
            // setText notifies the TextWatcher above, which clears projectName and reloads, so the
            // list resets before a status is picked.
            mBinding.etSearch.setText("")
            projectName = ""
            XPopup.Builder(context).asCustom(BottomListPopup(context!!, mStatus, object : OnSelectListener {
                override fun onSelect(position: Int) {
                    Log.e("---", position.toString())
                    projectState = mStatus[position].value
                    // The all option hides the filter label; any other choice shows its title.
                    if (mStatus[position].title != "全部") {
                        mBinding.chooseLayout.visibility = View.VISIBLE
                        mBinding.tvChoose.text = "筛选条件：${mStatus[position].title}"
                    } else {
                        mBinding.chooseLayout.visibility = View.GONE
                    }
                    initData()
                }
            })).show()

        }

        // Reset clears only the status filter; the current projectName stays in effect.
        mBinding.btnReset.setOnClickListener {
            mBinding.chooseLayout.visibility = View.GONE
            projectState = ""
            initData()
        }

        // The load-more module calls this when the list scrolls to its end while loading more is
        // enabled.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * 刷新状态
     */
    @Subscribe
    fun onRefreshEvent(event: StatusRefreshEvent) {
        // A full reload from page 1, so changes made elsewhere are shown.
        initData()
    }

    private fun getProjectList() {
        // Captured so the callbacks can tell whether initData has run since this request started.
        val id = requestId
        viewModel.getMyProject(projectType = projectType,
                name = projectName,
                projectState = projectState,
                currentPage = currentPage,
                success = { data ->
                    if (id != requestId) return@getMyProject
                    this.data.addAll(data!!.records)
                    if (currentPage < data.pages) {
                        // More pages remain. Example: pages = 3 and currentPage = 2 allows one
                        // more load; at currentPage = 3 loadMoreEnd stops paging.
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }

                    if (this.data.size > 0) {
                        // The empty view depends on the whole accumulated list, not on this page
                        // alone.
                        mBinding.emptyLayout.visibility = View.GONE
                    } else {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    }
                    adapter.loadMoreModule.isEnableLoadMore = data.pages > 1
                    adapter.notifyDataSetChanged()
                }, error = { errorCode, msg ->
            adapter.loadMoreModule.loadMoreFail()
            if (id == requestId && currentPage > 1) currentPage--
            when (errorCode) {
                // login expired
                1001 -> {
                    // Clears the stored user, runs the logout helper and returns to the main
                    // screen through its logout entry.
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(context!!, quit = false)
                }
                // no data
                2501 -> {
                    // Shows the empty view without clearing items already in the list.
                    mBinding.emptyLayout.visibility = View.VISIBLE
                    toast(msg.toString())
                }
                else -> toast(msg)
            }
        })

    }


    /**
     * Same flow as getProjectList, but for type 4. It uses the monitor endpoint, which takes no
     * projectType, and shows its toasts through ToastHelper.
     */
    private fun getMonitorList() {
        val id = requestId
        viewModel.getMonitorProjectList(projectName = projectName,
                state = projectState,
                currentPage = currentPage,
                success = { data ->
                    if (id != requestId) return@getMonitorProjectList
                    this.data.addAll(data!!.records)
                    if (currentPage < data.pages) {
                        // Same page test as getProjectList: another page is allowed only while
                        // currentPage is below the reported total.
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }

                    if (this.data.size > 0) {
                        mBinding.emptyLayout.visibility = View.GONE
                    } else {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    }
                    adapter.loadMoreModule.isEnableLoadMore = data.pages > 1
                    adapter.notifyDataSetChanged()
                }, error = { errorCode, msg ->
            adapter.loadMoreModule.loadMoreFail()
            if (id == requestId && currentPage > 1) currentPage--
            when (errorCode) {
                // login expired
                1001 -> {
                    // Same expired-login handling as getProjectList, with the toast shown through
                    // ToastHelper.
                    ToastHelper.showToast(context, "登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(context!!, quit = false)
                }
                // no data
                2501 -> {
                    // As in getProjectList, the empty view appears while existing items stay.
                    mBinding.emptyLayout.visibility = View.VISIBLE
                    toast(msg.toString())
                }
                else -> ToastHelper.showToast(context, msg)
            }
        })
    }

    /**
     * Appends the all option followed by one entry per child from the server. A null result or an
     * empty children list leaves mStatus unchanged, so the popup then has no options.
     */
    private fun getProjectState() {
        viewModel.getProjectState(success = {
            if (it != null) {
                if (it.children.isNotEmpty()) {
                    // The leading option carries an empty value, so choosing it puts an empty
                    // projectState into the next request.
                    mStatus.add(ApproveType(false, "全部", ""))
                    for (item in it.children) {
                        mStatus.add(ApproveType(false, item.label, item.`val`))
                    }
                }
            }
        }, error = { errorCode, msg ->
            toast(msg)
        })
    }

    /**
     * Unregistering here is required; a registered subscriber would keep this fragment reachable
     * from the bus after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
