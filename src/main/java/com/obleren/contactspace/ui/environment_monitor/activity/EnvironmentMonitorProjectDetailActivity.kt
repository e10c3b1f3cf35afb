/*
 * Shows the detail screen for one environment-monitoring project: a header, four tab fragments in
 * a pager, and a bottom bar whose buttons depend on the project status and on whether the stored
 * user is the creator or the assigned tech user. init sets up the bars and tabs, starts loading
 * through EnvironmentMonitorViewModel and wires the click listeners. The projectInfo observer then
 * sets the visible buttons and clickType, and btnClick dispatches on clickType. Withdraw, cancel
 * and grab post StatusRefreshEvent on success, and failure code 1001 clears the stored user and
 * logs out. Child screens report back through onActivityResult, and the companion needRefresh flag
 * makes onResume load the data again.
 */
package com.obleren.contactspace.ui.environment_monitor.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.entity.MonitorInfo
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.index.vm.IndexViewModel
import com.obleren.contactspace.ui.environment_monitor.fragment.EnvironmentProjectAttachmentFragment
import com.obleren.contactspace.ui.environment_monitor.fragment.EnvironmentProjectDetailFragment
import com.obleren.contactspace.ui.environment_monitor.fragment.EnvironmentProjectProgressFragment
import com.obleren.contactspace.ui.environment_monitor.fragment.EnvironmentProjectReportFragment
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.login.RoleSelectActivity
import com.obleren.contactspace.ui.project.file.FileUploadActivity
import com.obleren.contactspace.ui.project.manager.DispatchActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ResultConfirmPopup
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class EnvironmentMonitorProjectDetailActivity : BaseActivity<ActivityProjectDetailBinding>() {
    companion object {
        /**
         * These request codes let onActivityResult tell the materials screen (attachment) apart
         * from the file-upload screen (report).
         */
        const val ATTACHMENT_REQUEST_CODE = 0x00008964
        const val REPORT_REQUEST_CODE = 0x00006489
        /**
         * It lives in the companion object, so it is shared by every instance; onResume reloads
         * when it is true and then clears it, so setting it causes exactly one reload on the next
         * resume.
         */
        var needRefresh: Boolean = false
        /**
         * The "id" extra is required, because the lazy id property asserts it is non-null.
         */
        fun start(context: Context, id: String, position: Int = 0) {
            context.startActivity<EnvironmentMonitorProjectDetailActivity>(
                "id" to id,
                "position" to position,
            )
        }
    }
    // 0: grab, 1: resubmit, 2: upload report, 5: dispatch
    private var clickType: Int = 0

    /**
     * Integer copy of projectInfo.status, reassigned on every observer emission.
     */
    var status: Int = 0;
    /**
     * The label and visibilities set here are only defaults until the projectInfo observer
     * overrides them; initTab runs before initData so the pager exists before data arrives.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        mBinding.btnProject.text = "抢单"
        mBinding.btnWithdraw.visibility = View.VISIBLE
        mBinding.projectGroupLayout.visibility = View.GONE
        // Puts the logo at the left of the header date text.
        var drawable = ResourcesCompat.getDrawable(resources,R.mipmap.ic_environment_monitor_logo,resources.newTheme())
        mBinding.tvProjectDate.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        initTab()
        initData()
        mBinding.btnUploadFile.setOnClickListener {
            // Passes the current attachInfo so the materials screen opens with the existing files;
            // its result comes back under ATTACHMENT_REQUEST_CODE.
            EnvironmentMaterialsListActivity.start(this,ATTACHMENT_REQUEST_CODE,2,id,viewModel.attachInfo.value)
        }
        mBinding.btnWithdraw.setOnClickListener {
            // On failure this path only shows the message; unlike the other calls it has no 1001
            // logout branch.
            viewModel.withdrawProject(id,{
                EventBus.getDefault().post(StatusRefreshEvent())
                toast(this, "撤回成功")
                finish()
            },{code,msg->
                toast(this, msg)
            })
        }
        mBinding.btnDelete.setOnClickListener {
            cancelProject()
        }
        mBinding.btnProject.setOnClickListener {
            btnClick()
        }

    }

    private fun btnClick(){
        // clickType starts at 0, so a tap before the observer has run goes to the role check.
        when(clickType){
            0->checkUserRole()
            // clickType is set to 1 only for status 12; totalData is asserted non-null here.
            1->EnvironmentMonitorActivity.modifyProject(this,viewModel.totalData.value!!)
            2->uploadReport()
            5-> DispatchActivity.start(this, id, 1)
        }
    }

    private fun initTab(){
        // The fragment order must match mTitles, since the tab strip labels pages by index.
        projectAdapter.addFragment(EnvironmentProjectDetailFragment())
        projectAdapter.addFragment(EnvironmentProjectProgressFragment())
        projectAdapter.addFragment(EnvironmentProjectAttachmentFragment())
        projectAdapter.addFragment(EnvironmentProjectReportFragment())
        mBinding.viewPager.adapter = projectAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)
    }

    private fun initData(){
        // Only the error callback is passed here; successful data arrives through the projectInfo
        // LiveData observed below.
        viewModel.getProjectDetail(id,{code,msg->
            if (code == 1001) {
                toast(this, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(this, msg)
            }
        })
        // Each emission recomputes the header and bottom bar from scratch, except for changes that
        // are never undone, such as hiding the upload button.
        viewModel.projectInfo.observe(this) {
            if (it != null) {
                Log.i("monitorDetail-->","projectInfo:${it}")
                hideLoading()
                // Takes the first ten characters, so a value like yyyy-MM-dd HH:mm:ss shows as
                // yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException.
                mBinding.tvProjectDate.text = it.insertTime.substring(0,10)
                mBinding.tvProjectName.text = it.projectName
                // A stored user is required; with none, the assertion throws.
                val user = SPUtil.getUser()!!
                val userId = user.id
                // Non-creators lose the upload button for every status, and nothing here shows it
                // again.
                if (userId != it.createUser.id) {
                    mBinding.btnUploadFile.visibility = View.GONE
                }
                // toInt throws NumberFormatException if the status is not numeric.
                status = it.status.toInt()
                Log.i("monitorDetail-->","status:${status},userId:${userId},createUserId:${it.createUser.id}")
                // Amber is the default colour; statuses 12 and 60 replace it, and any status other
                // than the four cases keeps the previous bar state.
                mBinding.tvState.setTextColor(resources.getColor(R.color.cFFB54B, resources.newTheme()))
                when (status) {
                    // waiting to be grabbed
                    10 -> {
                        mBinding.tvState.text = "待抢单"
                        mBinding.fileReasonLayout.visibility = View.VISIBLE
                        mBinding.tvFailReason.visibility = View.GONE
                        mBinding.btnDelete.visibility = View.GONE
                        if (it.createUser.id == user.id) {
                            mBinding.btnWithdraw.visibility = View.VISIBLE
                        } else {
                            mBinding.btnWithdraw.visibility = View.GONE
                        }
                        // For example, the creator sees withdraw but not grab, a role "1" user
                        // sees neither, and any other user sees grab with clickType 0.
                        if (it.createUser.id == user.id ||
                            user.userRole == "1"
                        ) {
                            mBinding.btnProject.visibility = View.GONE
                        } else {
                            mBinding.btnProject.text = "抢单"
                            clickType = 0
                            mBinding.btnProject.visibility = View.VISIBLE
                        }
                        mBinding.bottomLayout.visibility = View.VISIBLE
                    }
                    // withdrawn
                    12 -> {
                        mBinding.tvState.setTextColor(resources.getColor(R.color.color_grey_999999,resources.newTheme()))
                        mBinding.tvState.text = "已撤回"
                        mBinding.tvFailReason.visibility = View.GONE
                        mBinding.fileReasonLayout.visibility = View.VISIBLE
                        mBinding.btnProject.text = "重新提交"
                        // clickType becomes 1 even for a non-creator, but the else branch below
                        // hides the button, so it cannot be tapped.
                        clickType = 1
                        mBinding.btnWithdraw.visibility = View.GONE
                        if (it.createUser.id == user.id) {
                            mBinding.btnDelete.visibility = View.VISIBLE
                            mBinding.btnProject.text = "重新提交"
                        } else {
                            mBinding.btnUploadFile.visibility = View.GONE
                            mBinding.btnDelete.visibility = View.GONE
                            mBinding.btnProject.visibility = View.GONE
                            mBinding.projectGroupLayout.visibility = View.GONE
                        }
                        mBinding.bottomLayout.visibility = View.VISIBLE
                    }
                    // waiting for the report
                    20 -> {
                        mBinding.tvState.text = "待上传报告"
                        mBinding.fileReasonLayout.visibility = View.VISIBLE
                        mBinding.tvFailReason.visibility = View.GONE
                        mBinding.btnWithdraw.visibility = View.GONE
                        mBinding.btnDelete.visibility = View.GONE
                        // techUser is asserted non-null for this status; the report button appears
                        // only when the current user is the tech user and has role "2" or "4".
                        if (it.techUser!!.id == userId) {
                            if (user.userRole == "2"
                                || user.userRole == "4"
                            ) {
                                mBinding.btnProject.text = "上传报告"
                                mBinding.btnProject.visibility = View.VISIBLE
                                clickType = 2
                            } else {
                                mBinding.btnProject.visibility = View.GONE
                            }
                        } else {
                            mBinding.btnProject.visibility = View.GONE
                        }
                        mBinding.bottomLayout.visibility = View.VISIBLE
                    }
                    // completed
                    60 -> {
                        mBinding.tvState.setTextColor(resources.getColor(R.color.c64B765,resources.newTheme()))
                        mBinding.tvState.text = "项目完成"
                        mBinding.fileReasonLayout.visibility = View.VISIBLE
                        mBinding.tvFailReason.visibility = View.GONE
                        // A completed project hides the whole bottom bar, so no action remains.
                        mBinding.bottomLayout.visibility = View.GONE
                        mBinding.btnMore.visibility = View.GONE
                    }
                }
            }
        }
    }
    /**
     * The loading indicator is hidden in both callbacks before any navigation or toast.
     */
    private fun cancelProject(){
        showLoading()
        viewModel.cancelProject(id,{
            hideLoading()
            EventBus.getDefault().post(StatusRefreshEvent())
            toast(this,"项目撤回成功")
            finish()
        },{code,msg->
            hideLoading()
            if (code == 1001){
                toast(this,"登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this,false)
            }else{
                toast(this,msg)
            }
        })
    }

    /**
     * Fetches fresh user info before grabbing and stores it with SPUtil.setUser. An empty role or
     * auditStatus "2" opens role selection, "0" shows a pending-review dialog, "1" grabs, and any
     * other value does nothing. A null result only hides loading.
     */
    private fun checkUserRole(){
        showLoading()
        indexViewModel.getUserInfo({
            hideLoading()
            Log.i("getDetail-->","userInfo:${it}")
            if (it != null){
                SPUtil.setUser(it)
                if (it.userRole.isNotEmpty()){
                    when(it.auditStatus){
                        "0"->{
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .asConfirm("提示","您的身份信息正在审核中，请稍后","","确定",
                                    {},
                                    {},
                                    true
                                ).show()
                        }
                        "1"->{
                            grabProject()
                        }
                        "2"->{
                            startActivity<RoleSelectActivity>()
                        }
                    }
                }else{
                    startActivity<RoleSelectActivity>()
                }
            }
        },{code,msg->
            hideLoading()
            if (code == 1001){
                toast(this,"登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this,false)
            }else{
                toast(this,msg)
            }
        })
    }
    private fun grabProject(){
        showLoading()
        // On success the result popup cannot be closed with back or by touching outside; its
        // select callback is the only route, and it finishes the activity.
        viewModel.grabProject(id,{
            hideLoading()
            EventBus.getDefault().post(StatusRefreshEvent())
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ResultConfirmPopup(this,"抢单成功","恭喜您抢单成功，请及时联系相关人员开始项目进程哦~",object:OnSelectListener{
                    override fun onSelect(position: Int) {
                        finish()
                    }
                }))
                .show()
        },{code,msg->
            hideLoading()
            if (code == 1001){
                toast(this,"登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this,false)
            }else{
                toast(this,msg)
            }
        })
    }
    private fun uploadReport(){
        // Passes the existing report files, or an empty list if none are loaded, plus the
        // arguments "13" and true as given.
        FileUploadActivity.start(this,viewModel.reportFileList.value?: arrayListOf(),id,"13",true,REPORT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK){
            when(requestCode){
                ATTACHMENT_REQUEST_CODE->{
                    if (data != null){
                        // The extra is cast to MonitorInfo, and any other type throws
                        // ClassCastException; storing it in attachInfo means the next upload tap
                        // passes these files along.
                        val files = data.getSerializableExtra("fileList")
                        if (files != null){
                            val fileList = files as MonitorInfo
                            viewModel.attachInfo.value = fileList
                        }
                    }
                }
                REPORT_REQUEST_CODE->{
                    Log.i("onActivity-->","report upload success")
                    // Only the event is posted; this screen's own data is not reloaded here.
                    EventBus.getDefault().post(StatusRefreshEvent())
                }
            }
        }
    }

    private val mTitles = arrayOf("详情", "进度", "附件","报告")
    private val projectAdapter by lazy {
        BaseFragmentAdapter<BaseFragment<*>>(supportFragmentManager)
    }
    /**
     * Read lazily on first use, which is in init; a missing extra throws at that point.
     */
    private val id by lazy {
        intent.getStringExtra("id")!!
    }
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(EnvironmentMonitorViewModel::class.java)
    }
    private val indexViewModel by lazy {
        ViewModelProvider(this).get(IndexViewModel::class.java)
    }
    override fun onResume() {
        super.onResume()
        // Calls initData again, which re-requests the detail and registers the observer again.
        if (needRefresh){
            initData()
        }
        needRefresh = false

    }
}
