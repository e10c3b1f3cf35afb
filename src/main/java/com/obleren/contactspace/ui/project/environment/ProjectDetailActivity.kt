/*
 * Shows one environmental-assessment project in five tabs, with bottom-bar actions picked from the
 * project's status and from whether the saved user created, manages or is the technician on it.
 * init sets up the pager, asks for the detail and observes projectInfo. showProject derives the
 * header, the button visibility and clickType from each loaded project, and btnClick opens the
 * matching screen. Withdraw and delete post StatusRefreshEvent and finish, while grab reloads in
 * place. Another screen can set the static needRefresh to get one reload on the next onResume.
 */
package com.obleren.contactspace.ui.project.environment

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.ProjectState
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.business.FailReasonActivity
import com.obleren.contactspace.ui.project.environment.fragments.AttachmentFragment
import com.obleren.contactspace.ui.project.environment.fragments.ProjectDetailFragment
import com.obleren.contactspace.ui.project.environment.fragments.ProjectPlanFragment
import com.obleren.contactspace.ui.project.environment.fragments.ProjectProgressFragment
import com.obleren.contactspace.ui.project.environment.fragments.ReportFragment
import com.obleren.contactspace.ui.project.file.FileUploadActivity
import com.obleren.contactspace.ui.project.manager.DispatchActivity
import com.obleren.contactspace.ui.project.manager.ReportCheckActivity
import com.obleren.contactspace.ui.project.technique.ExploreEnterActivity
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * 环评项目详情：按状态与身份（创建人、主管、技术员）给出操作
 */
class ProjectDetailActivity : BaseActivity<ActivityProjectDetailBinding>() {
    companion object {
        /**
         * The setter is renamed on the JVM so it does not conflict with setNeedRefresh, which has
         * the same JVM signature.
         */
        @set:JvmName("assignNeedRefresh")
        var needRefresh: Boolean = false
        fun setNeedRefresh(refresh: Boolean) {
            needRefresh = refresh
        }

        /**
         * The id is sent as the "id" string extra, which the id property reads back.
         */
        fun start(context: Context, id: String) {
            context.startActivity<ProjectDetailActivity>("id" to id)
        }
    }

    /**
     * Titles match fragments by index, so they must stay in the same order as the addFragment
     * calls below.
     */
    private val mTitles = arrayOf("详情", "方案", "进度", "附件", "报告")
    private val projectAdapter by lazy { BaseFragmentAdapter<BaseFragment<*>>(supportFragmentManager) }
    /**
     * The id is evaluated lazily, and it throws on first use if the "id" extra is missing.
     */
    private val id by lazy { intent.getStringExtra("id")!! }
    val viewModel by lazy { ViewModelProvider(this).get(ProjectDetailViewModel::class.java) }

    // 0 无 1 派单 2 抢单 3 踏勘 4 上传报告 5 审核报告 6 重新提交
    private var clickType = 0

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        projectAdapter.addFragment(ProjectDetailFragment())
        projectAdapter.addFragment(ProjectPlanFragment())
        projectAdapter.addFragment(ProjectProgressFragment())
        projectAdapter.addFragment(AttachmentFragment())
        projectAdapter.addFragment(ReportFragment())
        mBinding.viewPager.adapter = projectAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)
        // Results of getDetail reach the screen only through this observer; the call itself takes
        // just an error callback.
        viewModel.projectInfo.observe(this) { showProject() }
        mBinding.btnProject.setOnClickListener { btnClick() }
        mBinding.btnWithdraw.setOnClickListener {
            viewModel.withdrawProject(id, {
                // StatusRefreshEvent goes out before finish so subscribed lists can pick up the
                // project's new state.
                EventBus.getDefault().post(StatusRefreshEvent())
                toast(this, "撤回成功")
                finish()
            }, ::onError)
        }
        mBinding.btnDelete.setOnClickListener {
            viewModel.cancelProject(id, {
                EventBus.getDefault().post(StatusRefreshEvent())
                toast(this, "删除成功")
                finish()
            }, ::onError)
        }
        mBinding.btnUploadFile.setOnClickListener {
            // The id must parse as an integer. attachInfo is whatever has been loaded so far and
            // may be null.
            MaterialListActivity.start(this, uploadType = 2, projectId = id.toInt(), attachInfo = viewModel.attachInfo.value)
        }
        mBinding.tvFailReason.setOnClickListener {
            startActivity<FailReasonActivity>("reason" to viewModel.projectInfo.value?.reportOpinion)
        }
        mBinding.projectGroupLayout.setOnClickListener {
            // Nothing happens when there is no group team id. Otherwise the user joins first, and
            // the team chat opens only on success.
            val teamId = viewModel.projectInfo.value?.projectGroup?.teamId ?: return@setOnClickListener
            viewModel.joinGroup(teamId, { SessionHelper.startTeamSession(this, teamId) }, ::onError)
        }
        // The loading view is hidden again by showProject or by onError.
        showLoading()
        viewModel.getDetail(id, ::onError)
    }

    private fun showProject() {
        hideLoading()
        val project = viewModel.projectInfo.value ?: return
        // This needs a stored user; without one the !! throws.
        val user = SPUtil.getUser()!!
        val status = project.status.toInt()
        val isCreator = project.createUser == user.id
        val isManager = project.managerUser.id == user.id
        // A null techUser never matches the user's id, so a project without a technician leaves
        // isTech false.
        val isTech = project.techUser?.id == user.id
        mBinding.tvProjectName.text = project.projectName
        // Only the first ten characters are shown, the yyyy-MM-dd part of a timestamp that starts
        // with one.
        mBinding.tvProjectDate.text = project.insertTime.take(10)
        mBinding.tvState.text = ProjectState.getStateText(status)
        mBinding.projectGroupLayout.visibility = if (project.projectGroup != null) View.VISIBLE else View.GONE
        mBinding.tvFailReason.visibility = if (status == ProjectState.REPORT_CHECK_FAULT) View.VISIBLE else View.GONE
        mBinding.btnWithdraw.visibility = if (isCreator && status == ProjectState.WAIT_DISPATCH) View.VISIBLE else View.GONE
        mBinding.btnDelete.visibility = if (isCreator && status == ProjectState.WITHDRAWN) View.VISIBLE else View.GONE
        // The creator can upload files in every status except withdrawn and finished.
        mBinding.btnUploadFile.visibility = if (isCreator && status != ProjectState.WITHDRAWN && status != ProjectState.PROJECT_OVER) View.VISIBLE else View.GONE
        // Conditions are tried top to bottom and the first true one wins. A creator who is also
        // manager of a withdrawn project gets 6, a manager seeing a project waiting for dispatch
        // gets 1, and grabbing needs a non-creator with userRole "2" or "4".
        clickType = when {
            status == ProjectState.WITHDRAWN && isCreator -> 6
            status == ProjectState.WAIT_DISPATCH && isManager -> 1
            status == ProjectState.GRAB_SHEET && !isCreator && (user.userRole == "2" || user.userRole == "4") -> 2
            status == ProjectState.WAIT_SURVEY && isTech -> 3
            (status == ProjectState.WAIT_UPLOAD_REPORT || status == ProjectState.REPORT_CHECK_FAULT) && isTech -> 4
            status == ProjectState.REPORT_CHECKING && isManager -> 5
            else -> 0
        }
        // Labels are looked up by clickType, so this array, the when above and btnClick must keep
        // the same numbering. 0 gives an empty label and a hidden button.
        mBinding.btnProject.text = arrayOf("", "派单", "抢单", "现场踏勘", "上传报告", "审核报告", "重新提交")[clickType]
        mBinding.btnProject.visibility = if (clickType == 0) View.GONE else View.VISIBLE
        // The bottom bar disappears entirely for a finished project, overriding the button
        // settings above.
        mBinding.bottomLayout.visibility = if (status == ProjectState.PROJECT_OVER) View.GONE else View.VISIBLE
    }

    private fun btnClick() {
        when (clickType) {
            // The value 1 used here is the same one given to ReportCheckActivity in branch 5.
            1 -> DispatchActivity.start(this, id, 1)
            // A successful grab reloads the detail instead of closing, so the new status redraws
            // the buttons through the observer.
            2 -> viewModel.grab(id, {
                EventBus.getDefault().post(StatusRefreshEvent())
                toast(this, "抢单成功")
                viewModel.getDetail(id, ::onError)
            }, ::onError)
            // This flow opens ExploreEnterActivity with the id and the current attachInfo, which
            // may still be null.
            3 -> startActivity<ExploreEnterActivity>("id" to id, "attachInfo" to viewModel.attachInfo.value)
            // Loaded report files are passed on, or an empty list if there are none yet; "10" is
            // the type this screen passes.
            4 -> FileUploadActivity.start(this, viewModel.reportFileList.value ?: arrayListOf(), id, "10", true)
            5 -> ReportCheckActivity.start(this, id, 1)
            // Resubmitting opens the budget screen for the same project id.
            6 -> BudgetActivity.start(this, id)
        }
    }

    private fun onError(code: Int, msg: String) {
        hideLoading()
        // Code 1001 clears the stored user, logs out of chat and returns to the main screen; any
        // other code is shown as a toast.
        if (code == 1001) {
            toast(this, "登录已过期")
            SPUtil.clearUser()
            LogoutHelper.logout()
            MainActivity.logout(this, false)
        } else {
            toast(this, msg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because needRefresh is static, whichever instance of this screen resumes first consumes
        // it. The flag is reset even when no reload happened.
        if (needRefresh) {
            viewModel.getDetail(id, ::onError)
        }
        needRefresh = false
    }
}
