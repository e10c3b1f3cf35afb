/*
 * Lets the user create a new emergency project record or edit an existing one, depending on
 * whether an id was passed in. In edit mode the screen loads the record through BudgetViewModel
 * and fills the fields, the manager id and the attachment set. The manager is picked in
 * TechniqueSelectActivity and the attachments are edited in EmergencyListActivity; both come back
 * through onActivityResult and overwrite managerId or attachInfo. On submit, checkData must pass
 * before submitData sends these shared values, either as an update or as a new record.
 */
package com.obleren.contactspace.ui.project.emergency

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.request.emergency.EmergencyBuildRequest
import com.obleren.contactspace.databinding.ActivityEmergencyBinding
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import com.obleren.contactspace.ui.project.vm.BudgetViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class EmergencyActivity : BaseActivity<ActivityEmergencyBinding>() {

    /**
     * Created lazily on first use and scoped to this activity, so the load and submit calls share
     * one instance.
     */
    val viewModel by lazy { ViewModelProvider(this).get(BudgetViewModel::class.java) }

    companion object {
        /**
         * Request code for the manager pick, matched in onActivityResult; the attachment screen
         * uses the literal 280 instead.
         */
        const val REQUEST_TECHNIQUE = 0x0202

        /**
         * The empty default id opens the screen in create mode.
         */
        fun start(context: Context, id: String = "") {
            context.startActivity<EmergencyActivity>("id" to id)
        }
    }

    /**
     * A missing extra falls back to "", which initViews and submitData both treat as create mode.
     */
    private val id by lazy { intent.getStringExtra("id") ?: "" }

    private val isCanDelete = true

    /**
     * Stays 0 until the detail load or the manager pick sets it, and is sent as a string in both
     * requests.
     */
    private var managerId = 0

    /**
     * Seven empty lists, so getCount returns 0 and the attachment screen gets non-null lists
     * before any data exists.
     */
    private var attachInfo = EmergencyInfo(
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList(),
        ArrayList()
    )

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initViews()
        initListener()
    }

    private fun initViews() {
        // Only edit mode fetches anything; in create mode the fields start empty.
        if (id.isNotBlank()) { //详情
            showLoading()
            viewModel.getEmergencyDetail(
                id,
                {
                    hideLoading()
                    // A null result only hides the loading indicator and leaves the fields
                    // untouched.
                    it?.run {
                        val project = this.hpProjectVo
                        // Replaces the empty placeholder, so a later submit sends the loaded
                        // attachments back unchanged unless they are edited.
                        attachInfo = hpProjectVo.attachInfo
                        project.run {
                            mBinding.etName.setText(projectName)
                            mBinding.etBuildName.setText(buildOrg)
                            mBinding.etContact.setText(contact)
                            mBinding.etPhone.setText(phoneNumber)
                            managerId = managerUser.id
                            mBinding.tvManager.text = managerUser.realName
                            // The total goes into the attachment_format string; for example, 2
                            // report files and 1 contract file show as 3.
                            mBinding.tvFileList.text =
                                resources.getString(R.string.attachment_format).format(getCount(attachInfo))
                        }
                    }
                },
                { code, msg ->
                    hideLoading()
                    // Code 1001 means the session has expired: the stored user is cleared, the
                    // chat session is closed and MainActivity handles the logout.
                    if (code == 1001) { // 登录过期
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()//退出聊天室
                        MainActivity.logout(this, false)
                    } else {
                        toast(msg)
                    }
                }
            )
        }


    }

    private fun initListener() {
        //主管
        mBinding.btnManager.setOnClickListener {
            // Passes userRole "4" to the selection screen, and the result comes back under
            // REQUEST_TECHNIQUE.
            startActivityForResult<TechniqueSelectActivity>(REQUEST_TECHNIQUE, "userRole" to "4")

        }
        //附件
        mBinding.btnFileList.setOnClickListener {
            // Sends the current attachInfo, and the edited set comes back under request code 280.
            EmergencyListActivity.start(this, 280, 0, 0, attachInfo)
        }

        // 提交
        mBinding.btnSubmit.setOnClickListener {
            if (checkData()) {

                submitData()
            }
        }

    }

    /**
     * Checks run in order and stop at the first failure, toasting that field's message; the result
     * is true only when every check passes.
     */
    private fun checkData(): Boolean {
        if (mBinding.etBuildName.isBlank()) {
            toast("请输入建设单位")
        } else if (mBinding.etName.isBlank()) {
            toast("请输入项目名称")
        } else if (mBinding.etContact.isBlank()) {
            toast("请输入联系人")
        } else if (mBinding.etPhone.isBlank()) {
            toast("请输入联系电话")
        } else if (!mBinding.etPhone.checkPhone()) {
            toast("联系电话格式错误")
        } else if (mBinding.tvManager.isBlank()) {
            toast("请选择主管")
        } else {
            return true
        }

        return false
    }

    private fun submitData() {
        // The loading indicator is shown once here, and each success or failure callback hides it.
        showLoading()
        when {
            // A non-blank id updates the existing record; otherwise the else branch creates a new
            // one.
            id.isNotBlank() -> { //详情
                viewModel.updateEmergency(
                    EmergencyBuildRequest(
                        SPUtil.getToken(),
                        id,
                        mBinding.etBuildName.text.toString(),
                        mBinding.etName.text.toString(),
                        mBinding.etContact.text.toString(),
                        mBinding.etPhone.text.toString(),
                        managerId.toString(),
                        attachInfo
                    ),
                    {
                        hideLoading()
                        // Sets the refresh flag on EmergencyDetailActivity before closing, since
                        // this record changed.
                        EmergencyDetailActivity.setNeedRefresh(true)
                        toast("提交成功")
                        finish()
                    },
                    { code, msg ->
                        hideLoading()
                        when (code) {
                            1001 -> { // 登录过期
                                toast("登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()//退出聊天室
                                MainActivity.logout(this, false)
                            }
                            // Only the update path handles 2503: it shows a dialog with the server
                            // message that cannot be dismissed by back or an outside tap, and
                            // confirming closes the screen.
                            2503 -> {
                                XPopup.Builder(this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .asConfirm("提示", msg, "", "确定", { finish() }, {}, true)
                                    .show()
                            }
                            else -> {
                                toast(msg)
                            }
                        }
                    }
                )
            }
            else -> {
                viewModel.emergency(
                    EmergencyBuildRequest(
                        SPUtil.getToken(),
                        "",
                        mBinding.etBuildName.text.toString(),
                        mBinding.etName.text.toString(),
                        mBinding.etContact.text.toString(),
                        mBinding.etPhone.text.toString(),
                        managerId.toString(),
                        attachInfo
                    ),
                    {
                        hideLoading()
                        toast("提交成功")
                        finish()
                    },
                    { code, msg ->
                        hideLoading()
                        when (code) {
                            1001 -> { // 登录过期
                                toast("登录已过期")
                                SPUtil.clearUser()
                                LogoutHelper.logout()//退出聊天室
                                MainActivity.logout(this, false)
                            }
                            else -> {
                                toast(msg)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the manager and attachments stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            data?.run {
                when (requestCode) {
                    REQUEST_TECHNIQUE -> {
                        // If no id extra is returned, managerId falls back to 0.
                        managerId = getIntExtra("id", 0)
                        val name = getStringExtra("name")
                        mBinding.tvManager.text = name
                    }
                    280 -> {
                        (getSerializableExtra("attachInfo") as EmergencyInfo?)?.run {
                            attachInfo = this
                            mBinding.tvFileList.text =
                                resources.getString(R.string.attachment_format)
                                    .format(getCount(attachInfo))
                        }
                    }
                }
            }
        }
    }

    // 附件总数
    fun getCount(surveyData: EmergencyInfo): Int {
        // Adds up the sizes of all seven lists; for example, lists of sizes 1, 0, 2, 0, 0, 1, 0
        // give 4.
        return surveyData.eiaReportList.size + surveyData.eiaReplyList.size +
                surveyData.monitoringReportList.size + surveyData.emergencyOrganizationList.size +
                surveyData.fireControlList.size + surveyData.contractList.size +
                surveyData.otherAttachList.size
    }

}
