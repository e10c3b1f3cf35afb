/*
 * Collects survey data for either an acceptance record or an emergency record, with the mode taken
 * from the boolean intent extra "isAcceptance" (default true) and the matching attachment object
 * read from the "attachInfo" extra. init hides the fields the mode does not use, then asks
 * ExploreViewModel for the record's details. Category pickers and the attachment-list screens
 * report back through onActivityResult, which updates the local fields, the labels and the
 * ViewModel. The submit button validates the form and the required attachment lists before calling
 * the ViewModel. Error code 1001 from any call clears the stored user and returns to MainActivity.
 */
package com.obleren.contactspace.ui.project.technique

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.request.acceptance.RequestAcceptanceExplore
import com.obleren.contactspace.data.api.project.request.emergency.RequestEmergencyExplore
import com.obleren.contactspace.databinding.ActivityExploreBinding
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceListActivity
import com.obleren.contactspace.ui.project.business.EconomyTypeActivity
import com.obleren.contactspace.ui.project.business.ProjectTypeActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyListActivity
import com.obleren.contactspace.ui.project.vm.ExploreViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivityForResult

/**
 * Describe：探勘数据
 */
class ExploreActivity : BaseActivity<ActivityExploreBinding>() {
    /**
     * Lazily created on first access, so it is not built until init runs initData, and the
     * attachment-list screens get their starting data from its acceptanceInfo and emergencyInfo
     * values.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(ExploreViewModel::class.java)
    }
    /** 探勘类别 */
    private val isAcceptance by lazy { intent.getBooleanExtra("isAcceptance", true) }
    /** 验收id */
    val id by lazy { intent.getStringExtra("id")!! }
    /** 验收的附件信息 */
    private var acceptanceInfo: AcceptanceInfo? = null
    /** 应急的附件信息 */
    private var emergencyInfo: EmergencyInfo? = null
    /* 国民经济行业类别code */
    private var economyCode = ""
    /* 建设项目行业类别 */
    private var projectCode = ""

    /**
     * Request codes for the two category pickers; onActivityResult tells them apart from the
     * attachment-list codes that are defined on the list activities.
     */
    companion object {
        const val REQUEST_CODE_ECONOMY = 0x201
        const val REQUEST_CODE_PROJECT = 0x202
    }

    /**
     * The mode and the attachment object have to be set before initData and initListener, because
     * both branch on isAcceptance and the submit path dereferences the stored info with !!. The
     * casts are not nullable, so the intent must carry an "attachInfo" of the type that matches
     * the mode.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        if (isAcceptance) {
            mBinding.riskLayout.visibility = View.GONE
            acceptanceInfo = intent.getSerializableExtra("attachInfo") as AcceptanceInfo
        } else {
            mBinding.economicTypeLayout.visibility = View.GONE
            mBinding.buildTypeLayout.visibility = View.GONE
            mBinding.riskLayout.visibility = View.VISIBLE
            emergencyInfo = intent.getSerializableExtra("attachInfo") as EmergencyInfo
        }
        initData()
        initListener()
    }

    /** 初始化数据 */
    private fun initData() {
        // Only an error handler is passed here. Code 1001 is treated as an expired login: the
        // stored user is cleared, LogoutHelper logs out, and MainActivity.logout is called with
        // false. Any other code just shows the server message.
        viewModel.getDetail(isAcceptance, id, error = { code, message ->
            hideLoading()
            if (code == 1001) { //token过期
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(message)
            }
        })
    }

    /** 初始化监听器 */
    private fun initListener() {
        // Validation runs in a fixed order: the form fields first, then each required attachment
        // list. The first empty list shows its toast and returns, so only one problem is reported
        // per tap. For example, an acceptance with reports and replies but no subject photos stops
        // at the third check. Acceptance requires seven lists and emergency requires two.
        mBinding.btnExplore.setOnClickListener {
            if (isAcceptance) {
                if (checkAcceptanceData()) {
                    if (acceptanceInfo!!.eiaReportList.isEmpty()) {
                        toast("请上传环评报告")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.eiaReplyList.isEmpty()) {
                        toast("请上传环评批复")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.subjectPictureList.isEmpty()) {
                        toast("请上传现场主体工程照片")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.auxiliaryPictureList.isEmpty()) {
                        toast("请上传现场辅助工程照片")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.storagePictureList.isEmpty()) {
                        toast("请上传现场储运工程照片")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.publicPictureList.isEmpty()) {
                        toast("请上传现场公用工程照片")
                        return@setOnClickListener
                    }
                    if (acceptanceInfo!!.protectPictureList.isEmpty()) {
                        toast("请上传现场环保工程照片")
                        return@setOnClickListener
                    }
                    submitData()
                }
            } else {
                if (checkEmergencyData()) {
                    if (emergencyInfo!!.eiaReportList.isEmpty()) {
                        toast("请上传环评报告")
                        return@setOnClickListener
                    }
                    if (emergencyInfo!!.eiaReplyList.isEmpty()) {
                        toast("请上传环评批复")
                        return@setOnClickListener
                    }
                    submitData()
                }
            }
        }

        // The picker's answer comes back as REQUEST_CODE_ECONOMY in onActivityResult, which sets
        // both economyCode and the label text.
        mBinding.tvEconomic.setOnClickListener {
            startActivityForResult<EconomyTypeActivity>(REQUEST_CODE_ECONOMY)
        }

        mBinding.tvBuildType.setOnClickListener {
            startActivityForResult<ProjectTypeActivity>(REQUEST_CODE_PROJECT)
        }

        // id.toInt() needs id to be a numeric string; anything else throws NumberFormatException.
        // The ViewModel's current info is passed along and may still be null if the detail request
        // has not filled it.
        mBinding.btnFileList.setOnClickListener {
            if (isAcceptance) {
                AcceptanceListActivity.start(
                    this,
                    AcceptanceListActivity.REQUEST_CODE_MATERIAL_LIST,
                    1,
                    id.toInt(),
                    viewModel.acceptanceInfo.value
                )
            } else {
                EmergencyListActivity.start(
                    this,
                    EmergencyListActivity.REQUEST_CODE_MATERIAL_LIST,
                    1,
                    id.toInt(),
                    viewModel.emergencyInfo.value
                )
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 提交数据
    ///////////////////////////////////////////////////////////////////////////

    /** 校验验收数据 */
    private fun checkAcceptanceData(): Boolean {
        // Only the visible label text is checked, not economyCode or projectCode. They still stay
        // consistent because onActivityResult sets each code together with its label. The returns
        // inside the branches leave the function directly.
        return when {
            mBinding.tvEconomic.isBlank() -> {
                toast("请选择国民经济行业类别")
                return false
            }
            mBinding.tvBuildType.isBlank() -> {
                toast("请选择建设项目行业类别")
                return false
            }
            else -> true
        }
    }

    /** 校验探勘的应急数据
     * #风险源#。
     */
    private fun checkEmergencyData(): Boolean {
        // Checks only the risk-source field, which is the one form field the emergency mode shows.
        return when {
            mBinding.etRisk.isBlank() -> {
                toast("请填写风险源")
                return false
            }
            else -> true
        }
    }

    /** 提交数据 */
    private fun submitData() {
        // The loading indicator is shown here, and every success and error callback below hides
        // it. Without that, a finished request would leave the indicator on screen.
        showLoading()
        if (isAcceptance) {
            // The request is built from the stored token, the record id, the two selected category
            // codes and the local attachment object. On success the detail screen is flagged for
            // refresh before this screen finishes, so it reloads when it is shown again.
            viewModel.exploreAcceptance(
                RequestAcceptanceExplore(
                    SPUtil.token,
                    id,
                    economyCode,
                    projectCode,
                    acceptanceInfo!!
                ),
                success = {
                    hideLoading()
                    toast("提交成功")
                    AcceptanceDetailActivity.setNeedRefresh(true)
                    finish()
                },
                error = { code, message ->
                    hideLoading()
                    if (code == 1001) { //token过期
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(message)
                    }
                }
            )
        } else {
            // The risk-source text is sent as typed. Only the blank check in checkEmergencyData is
            // applied to it.
            viewModel.exploreEmergency(
                RequestEmergencyExplore(
                    SPUtil.token,
                    id,
                    mBinding.etRisk.text.toString(),
                    emergencyInfo!!
                ),
                success = {
                    hideLoading()
                    toast("提交成功")
                    EmergencyDetailActivity.setNeedRefresh(true)
                    finish()
                },
                error = { code, message ->
                    hideLoading()
                    if (code == 1001) { //token过期
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(message)
                    }
                }
            )
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 回调函数
    ///////////////////////////////////////////////////////////////////////////
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so the current selections and
        // attachments stay as they were.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return

        when (requestCode) {
            REQUEST_CODE_ECONOMY -> {
                // The !! operators require the picker to return both the id and the name; if
                // either extra is missing, this throws.
                economyCode = data.getStringExtra("economyTypeId")!!
                mBinding.tvEconomic.text = data.getStringExtra("economyTypeName")!!
            }

            REQUEST_CODE_PROJECT -> {
                projectCode = data.getStringExtra("projectTypeId")!!
                mBinding.tvBuildType.text = data.getStringExtra("projectTypeName")!!
            }

            // 验收附件列表
            AcceptanceListActivity.REQUEST_CODE_MATERIAL_LIST -> {
                // A null attachInfo returns without changing anything. Otherwise the same object
                // is stored locally for submit, shown as a count, and pushed into the ViewModel so
                // the list screen opens with it next time.
                val info =
                    data.getSerializableExtra("attachInfo") as AcceptanceInfo? ?: return
                acceptanceInfo = info
                mBinding.tvFileList.text =
                    String.format(resources.getString(R.string.attachment_format), getCount(info))
                viewModel.acceptanceInfo.value = info
            }

            // 应急附件列表
            EmergencyListActivity.REQUEST_CODE_MATERIAL_LIST -> {
                val info = data.getSerializableExtra("attachInfo") as EmergencyInfo? ?: return
                emergencyInfo = info
                mBinding.tvFileList.text =
                    String.format(resources.getString(R.string.attachment_format), getCount(info))
                viewModel.emergencyInfo.value = info
            }
        }
    }

    /**
     * Counts every acceptance attachment across all eleven lists, including ones the submit check
     * does not require. For example, 2 reports, 1 reply and 3 subject photos with all other lists
     * empty gives 6.
     */
    fun getCount(acceptanceInfo: AcceptanceInfo): Int {
        return acceptanceInfo.run {
            eiaReportList.size +
                    eiaReplyList.size +
                    subjectPictureList.size +
                    auxiliaryPictureList.size +
                    storagePictureList.size +
                    publicPictureList.size +
                    protectPictureList.size +
                    emergencyList.size +
                    blowDownList.size +
                    contractList.size +
                    otherAttachList.size
        }
    }

    /**
     * Same idea for emergency attachments over seven lists. For example, 1 report, 1 reply and 2
     * contracts gives 4.
     */
    fun getCount(emergencyInfo: EmergencyInfo): Int {
        return emergencyInfo.run {
            eiaReportList.size +
                    eiaReplyList.size +
                    monitoringReportList.size +
                    emergencyOrganizationList.size +
                    fireControlList.size +
                    contractList.size +
                    otherAttachList.size
        }
    }
}
