/*
 * Hosts one home screen shared by several roles, with the value of the "role" intent extra
 * deciding which function menu, project lists and click targets appear. init fills the role's
 * menu, loads the main-info and project-state data through EnvironmentViewModel, then wires
 * listeners and views. Results from the view model write into mutable lists held here, which the
 * lazily created adapters read, so the adapters must first be built after those list fields hold
 * their final objects. The customer role shows a paged project list instead of the state tabs. A
 * companion flag lets onResume repeat the same loading later.
 */
package com.obleren.contactspace.ui.environment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.youth.banner.indicator.RectangleIndicator
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.response.ProgressItem
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.databinding.ActivityEnvironmentMainBinding
import com.obleren.contactspace.entity.FunctionType
import com.obleren.contactspace.entity.ProjectProgress
import com.obleren.contactspace.entity.ProjectProgressEntity
import com.obleren.contactspace.entity.Role
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.adapter.FunctionAdapter
import com.obleren.contactspace.ui.environment.adapter.ProgressProjectListAdapter
import com.obleren.contactspace.ui.environment.business.ContractListActivity
import com.obleren.contactspace.ui.environment.business.MyAppointmentsActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.business.ReportBrowseActivity
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.environment.business.fragments.ProjectStateFragment
import com.obleren.contactspace.ui.environment.customer.ProfessorListActivity
import com.obleren.contactspace.ui.environment.manager.AllProjectActivity
import com.obleren.contactspace.ui.environment.manager.DispatchListActivity
import com.obleren.contactspace.ui.environment.manager.ExploreCheckListActivity
import com.obleren.contactspace.ui.environment.manager.PriceCheckListActivity
import com.obleren.contactspace.ui.environment.manager.ReportCheckListActivity
import com.obleren.contactspace.ui.environment.manager.ReportListActivity
import com.obleren.contactspace.ui.environment.manager.TaskAllocationActivity
import com.obleren.contactspace.ui.environment.manager.adapter.ProjectStatePagerAdapter
import com.obleren.contactspace.ui.environment.technique.ExploreListActivity
import com.obleren.contactspace.ui.project.technique.GrabListActivity
import com.obleren.contactspace.ui.environment.technique.adapter.PublicProjectListAdapter
import com.obleren.contactspace.ui.environment.vm.EnvironmentViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * Activities are created through the no-argument constructor, which Kotlin generates because every
 * parameter has a default, so the default layout is the one normally used.
 */
class EnvironmentMainActivity(private val layout: Int = R.layout.activity_environment_main) :
    BaseActivity<ActivityEnvironmentMainBinding>() {
    override fun getLayout() = layout
    /**
     * Menu order matters: each item's index is the position that customClick dispatches on.
     */
    private val customer = arrayOf(
        FunctionType("合同签署", R.drawable.icon_customer_menu_contract),
        FunctionType("专家团队", R.drawable.icon_customer_menu_professor)
    )

    /**
     * Indexes 0 to 3 line up with the branches of businessClick.
     */
    private val business = arrayOf(
        FunctionType("预算评估", R.drawable.icon_business_budget),
        FunctionType("合同签署", R.drawable.icon_business_contract),
        FunctionType("查看报告", R.drawable.icon_business_report),
        FunctionType("我的预约", R.drawable.icon_business_guide)
    )

    /**
     * Indexes 0 and 1 line up with the branches of techniqueClick.
     */
    private val technique = arrayOf(
        FunctionType("现场踏勘", R.drawable.icon_hp_technique_main_survey),
        FunctionType("文稿上传", R.drawable.icon_hp_technique_main_upload)
    )

    /**
     * Indexes 0 to 7 line up with the branches of managerClick.
     */
    private val manager = arrayOf(
        FunctionType("报价审核", R.drawable.icon_manager_main_price),
        FunctionType("派单", R.drawable.icon_manager_main_order),
        FunctionType("踏勘审核", R.drawable.icon_manager_main_survey_check),
        FunctionType("任务分配", R.mipmap.icon_manager_main_task_allocation),
        FunctionType("文稿审核", R.drawable.icon_manager_main_doc_check),
        FunctionType("现场踏勘", R.drawable.icon_manager_main_survey),
        FunctionType("文稿上传", R.drawable.icon_manager_main_doc_upload),
        FunctionType("全部项目", R.mipmap.icon_manager_main_all_project)
    )

    /**
     * Obtained through ViewModelProviders for this activity, so the same view model instance backs
     * every request made here.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(EnvironmentViewModel::class.java)
    }

    /**
     * Captures whatever list `data` refers to when first touched; initData replaces `data` with a
     * new list, so this adapter must not be created before initData runs, or it would keep the
     * empty original.
     */
    private val adapter by lazy {
        FunctionAdapter(R.layout.item_environment_function_layout, data)
    }

    /**
     * One adapter over mData serves both the public project list and the customer's paged list.
     */
    private val projectAdapter by lazy {
        PublicProjectListAdapter(mData)
    }

    /**
     * Shows bannerList, which initBannerData rebuilds in place so the adapter keeps the same list
     * object.
     */
    private val progressAdapter: ProgressProjectListAdapter by lazy {
        ProgressProjectListAdapter(this, bannerList)
    }

    private var data = mutableListOf<FunctionType>()

    private var mData = mutableListOf<Project>()

    /**
     * Holds the progress records of the latest main-info response; initBannerData reads it after
     * it is refilled.
     */
    private var progressList = mutableListOf<ProgressItem>()

    /**
     * Holds at most one entry, built for the current project.
     */
    private var bannerList = mutableListOf<ProjectProgress>()

    /**
     * 项目状态信息
     */
    private var mFragments = mutableListOf<ProjectStateFragment>()
    /**
     * Kept parallel to mFragments: the title at each index labels the fragment at the same index,
     * and onActivityResult looks tabs up by these titles.
     */
    private var mTitles = mutableListOf<String>()

    /**
     * Any value that matches no Role number, such as the default -1, leaves the menu empty and
     * makes menu clicks do nothing.
     */
    private var type = -1

    /**
     * One-based page for the customer list; 1 means the next response replaces mData instead of
     * appending.
     */
    private var currentPage = 1

    override fun init() {
        // Cleared so the onResume that follows creation does not repeat the requests initData is
        // about to make.
        needRefresh = false
        type = intent.getIntExtra("role", -1)
        initData()
        initListener()
        initView()
    }

    /**
     * Picks the role's menu, then starts both network loads; the result callbacks fill the shared
     * lists and toggle section visibility.
     */
    private fun initData() {
        when {
            type == Role.Customer.num -> {
                data = customer.toMutableList()
            }
            type == Role.Service.num -> {
                data = business.toMutableList()
            }
            type == Role.Technique.num -> {
                data = technique.toMutableList()
            }
            type == Role.Manager.num -> {
                data = manager.toMutableList()
            }
            else -> {
            }
        }
        // Refills progressList before calling initBannerData, which reads it; for roles other than
        // customer it also replaces mData and hides the public section when it comes back empty.
        viewModel.getMainInfo(
            {
                if (it != null) {
                    progressList.clear()
                    progressList.addAll(it.progressPage.records)
                    if (it.currentProject != null) {
                        mBinding.progressProjectLayout.visibility = View.VISIBLE
                        initBannerData(it.currentProject!!.name, it.currentProject!!.id)
                    } else {
                        mBinding.progressProjectLayout.visibility = View.GONE
                    }

                    if (type != Role.Customer.num) {
                        mData.clear()
                        mData.addAll(it.publicProjectPage?.records ?: listOf())
                        if (mData.isNotEmpty()) {
                            mBinding.publicProjectLayout.visibility = View.VISIBLE
                            projectAdapter.notifyDataSetChanged()
                        } else {
                            mBinding.publicProjectLayout.visibility = View.GONE
                        }
                    }
                }
            },
            { code, message ->
                if (code == 1001) {
                    // Error code 1001 clears the stored user, logs out and returns to
                    // MainActivity; other codes just show the message.
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(message)
                }
            }
        )

        // Roles other than customer see project-state tabs; the customer sees its own paged
        // project list instead.
        if (type != Role.Customer.num) {
            mBinding.projectStateLayout.visibility = View.VISIBLE
            mBinding.customProjectListLayout.visibility = View.GONE
            viewModel.getProjectState(
                {
                    if (it != null) {
                        // Tab 0 is always the "全部" tab, followed by one tab per child, each
                        // fragment keyed by the child's `val`.
                        mTitles.add("全部")
                        mFragments.add(ProjectStateFragment.getInstance("全部"))
                        it.children.forEach { item ->
                            mTitles.add(item.label)
                            mFragments.add(ProjectStateFragment.getInstance(item.`val`))
                        }

                        mBinding.projectStatePager.adapter =
                            ProjectStatePagerAdapter(supportFragmentManager, mFragments, 1)
                        mBinding.tabLayout.setViewPager(
                            mBinding.projectStatePager,
                            mTitles.toTypedArray()
                        )
                        mBinding.tabLayout.setTextBold(1)
                        mBinding.tabLayout.currentTab = 0
                    }
                }, { code, message ->
                    toast(message)
                }
            )
        } else {
            mBinding.projectStateLayout.visibility = View.GONE
            mBinding.customProjectListLayout.visibility = View.VISIBLE
            currentPage = 1
            getProjectData()
        }
    }

    /**
     * Repeats initData's loading, minus the menu choice, when needRefresh was set; the state tabs
     * are cleared here first, because each response appends to mTitles and mFragments.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            viewModel.getMainInfo(
                {
                    if (it != null) {
                        progressList.clear()
                        progressList.addAll(it.progressPage.records)
                        if (it.currentProject != null) {
                            mBinding.progressProjectLayout.visibility = View.VISIBLE
                            initBannerData(it.currentProject!!.name, it.currentProject!!.id)
                        } else {
                            mBinding.progressProjectLayout.visibility = View.GONE
                        }
                        if (type != Role.Customer.num) {
                            mData.clear()
                            mData.addAll(it.publicProjectPage?.records ?: listOf())
                            if (mData.isNotEmpty()) {
                                mBinding.publicProjectLayout.visibility = View.VISIBLE
                                projectAdapter.notifyDataSetChanged()
                            } else {
                                mBinding.publicProjectLayout.visibility = View.GONE
                            }
                        }
                    }
                },
                { code, message ->
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(message)
                    }
                }
            )

            if (type != Role.Customer.num) {
                mBinding.projectStateLayout.visibility = View.VISIBLE
                mBinding.customProjectListLayout.visibility = View.GONE
                viewModel.getProjectState(
                    {
                        if (it != null) {
                            mTitles.clear()
                            mFragments.clear()
                            mTitles.add("全部")
                            mFragments.add(ProjectStateFragment.getInstance("全部"))
                            it.children.forEach { item ->
                                mTitles.add(item.label)
                                mFragments.add(ProjectStateFragment.getInstance(item.`val`))
                            }

                            mBinding.projectStatePager.adapter =
                                ProjectStatePagerAdapter(supportFragmentManager, mFragments, 1)
                            mBinding.tabLayout.setViewPager(
                                mBinding.projectStatePager,
                                mTitles.toTypedArray()
                            )
                            mBinding.tabLayout.setTextBold(1)
                            mBinding.tabLayout.currentTab = 0
                        }
                    }, { code, message ->
                        toast(message)
                    }
                )
            } else {
                mBinding.projectStateLayout.visibility = View.GONE
                mBinding.customProjectListLayout.visibility = View.VISIBLE
                currentPage = 1
                getProjectData()
            }
            // Reset only after the requests are started, so a later resume does nothing unless
            // needRefresh is set again.
            needRefresh = false
        }
    }

    /**
     * Tags each progress record by position: 0 for the first, 2 for the last, 1 for everything
     * between. Five records give 0,1,1,1,2; two give 0,2; one gives just 0. An empty progressList
     * leaves the banner with no entries.
     */
    private fun initBannerData(title: String, projectId: Int) {
        bannerList.clear()
        if (progressList.isNotEmpty()) {
            val list = mutableListOf<ProjectProgressEntity>()
            if (progressList.size == 1) {
                list.add(ProjectProgressEntity(0, progressList.first()))
            } else if (progressList.size == 2) {
                list.add(ProjectProgressEntity(0, progressList.first()))
                list.add(ProjectProgressEntity(2, progressList.last()))
            } else {
                list.add(ProjectProgressEntity(0, progressList.first()))
                // For size n this range runs over indexes 1 to n-2, the records between the first
                // and last.
                for (i in 1..progressList.size - 2) {
                    list.add(ProjectProgressEntity(1, progressList[i]))
                }
                list.add(ProjectProgressEntity(2, progressList.last()))
            }
            // The whole tagged list goes into a single banner entry named after the current
            // project.
            bannerList.add(ProjectProgress(title, projectId, list = list))
            progressAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets up both lists, the banner and the 4-column menu grid; touching `adapter` here needs
     * initData to have run first.
     */
    private fun initView() {
        mBinding.functionList.layoutManager = GridLayoutManager(this, 4)
        mBinding.functionList.adapter = adapter

        // Only an initial visibility; the main-info response may change it later.
        if (type == Role.Manager.num || type == Role.Technique.num) {
            mBinding.publicProjectLayout.visibility = View.VISIBLE
        } else {
            mBinding.publicProjectLayout.visibility = View.GONE
        }

        mBinding.publicProjectList.layoutManager = LinearLayoutManager(this)
        mBinding.publicProjectList.adapter = projectAdapter
        mBinding.progressBanner.setAdapter(progressAdapter)
        mBinding.progressBanner.setIndicator(RectangleIndicator(this))

        mBinding.customProjectList.layoutManager = LinearLayoutManager(this)
        mBinding.customProjectList.adapter = projectAdapter
    }

    private fun initListener() {
        mBinding.btnProjectStateMenu.setOnClickListener {
            startActivityForResult<ProjectStateListActivity>(
                0
            )
        }

        mBinding.projectProgressMore.setOnClickListener {
        }

        mBinding.publicProjectMore.setOnClickListener {
            startActivity<GrabListActivity>()
        }

        // The position passed on is the index into the role's menu array.
        adapter.setOnItemClickListener { _, _, position ->
            functionClick(position)
        }

        // Opens details for the one banner entry, if any, by its project id.
        mBinding.bannerClick.setOnClickListener {
            if (bannerList.isNotEmpty()) {
                ProjectDetailActivity.start(
                    this@EnvironmentMainActivity,
                    bannerList[0].projectId.toString()
                )
            }
        }

        // Paging is wired only for the customer, the one role whose list pages.
        if (type == Role.Customer.num) {
            initLoadMore()
        }
    }

    private fun initLoadMore() {
        projectAdapter.loadMoreModule!!.setOnLoadMoreListener {
            loadMore()
        }
        // Auto-load asks for the next page when the list nears its end, and the flag below keeps
        // it going even when a page does not fill the screen.
        projectAdapter.loadMoreModule!!.isAutoLoadMore = true
        //当数据不满一页的时候，是否继续自动加载
        projectAdapter.loadMoreModule!!.isEnableLoadMoreIfNotFullPage = true
    }

    private fun loadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        currentPage++
        getProjectData()
    }

    /**
     * Requests the current page with empty filter strings. On success, page 1 replaces mData and
     * later pages append. On failure, a page above 1 is stepped back, so the next load asks for
     * the same page again.
     */
    private fun getProjectData() {
        viewModel.getProjectListByState("", "", "", currentPage,
            {
                if (currentPage == 1) {
                    mData.clear()
                }
                mData.addAll(it!!.records)
                // Pages below `pages` report completion. With pages = 3, requests for pages 1
                // and 2 call loadMoreComplete, and page 3 calls loadMoreEnd.
                if (currentPage < it.pages) {
                    projectAdapter.loadMoreModule!!.loadMoreComplete()
                } else {
                    projectAdapter.loadMoreModule!!.loadMoreEnd()
                }
                projectAdapter.notifyDataSetChanged()
            }, { code, msg ->
                if (currentPage > 1) {
                    currentPage--
                }
                // The load-more footer is told the load failed, whatever the error code.
                projectAdapter.loadMoreModule!!.loadMoreFail()
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(msg)
                }
            })
    }

    /**
     * Sends a menu tap to the handler for the current role; the position only means something
     * against that role's array.
     */
    private fun functionClick(position: Int) {
        when {
            type == Role.Customer.num -> {
                customClick(position)
            }
            type == Role.Service.num -> {
                businessClick(position)
            }
            type == Role.Technique.num -> {
                techniqueClick(position)
            }
            type == Role.Manager.num -> {
                managerClick(position)
            }
            else -> {
            }
        }
    }

    /**
     * The request code is not checked. Any OK result selects the tab whose title equals the
     * returned "project_state" string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mBinding.tabLayout.setCurrentTab(
                mTitles.indexOf(data!!.getStringExtra("project_state")),
                true
            )
        }
    }

    /**
     * Position 0 opens MyAppointmentsActivity and position 1 ProfessorListActivity; other
     * positions do nothing.
     */
    private fun customClick(position: Int) {
        when (position) {
            0 -> {
                startActivity<MyAppointmentsActivity>()
            }
            1 -> {
                startActivity<ProfessorListActivity>()
            }
            else -> {
            }
        }
    }

    /**
     * Positions 0 to 3 open budget, contract list, report browse and appointments; other positions
     * do nothing.
     */
    private fun businessClick(position: Int) {
        when (position) {
            0 -> {
                startActivity<BudgetActivity>()
            }
            1 -> {
                startActivity<ContractListActivity>()
            }
            2 -> {
                startActivity<ReportBrowseActivity>()
            }
            3 -> {
                startActivity<MyAppointmentsActivity>()
            }
            else -> {
            }
        }
    }

    /**
     * Positions 0 and 1 open the survey list and the report list; other positions do nothing.
     */
    private fun techniqueClick(position: Int) {
        when (position) {
            0 -> {
                startActivity<ExploreListActivity>()
            }
            1 -> {
                startActivity<ReportListActivity>()
            }
            else -> {
            }
        }
    }

    /**
     * Positions 5 and 6 open the same survey and report lists as the technique role.
     */
    private fun managerClick(position: Int) {
        when (position) {
            0 -> {
                startActivity<PriceCheckListActivity>()
            }
            1 -> {
                startActivity<DispatchListActivity>()
            }
            2 -> {
                startActivity<ExploreCheckListActivity>()
            }
            3 -> {
                startActivity<TaskAllocationActivity>()
            }
            4 -> {
                startActivity<ReportCheckListActivity>()
            }
            5 -> {
                startActivity<ExploreListActivity>()
            }
            6 -> {
                startActivity<ReportListActivity>()
            }
            7 -> {
                startActivity<AllProjectActivity>()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * A companion field outlives any one activity instance; setting it true makes the next
         * onResume of this screen reload its data.
         */
        var needRefresh: Boolean = false
    }
}
