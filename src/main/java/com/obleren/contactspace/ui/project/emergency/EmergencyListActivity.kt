/*
 * Lets the user manage seven categories of attachments and then either return them to the caller
 * or upload them for a project. The categories are assessment report, assessment reply, monitoring
 * records, emergency organization, fire control, contracts and other. start launches the screen
 * with an upload type, a project id and any earlier EmergencyInfo. init reads these values, fills
 * the seven lists and their labels, and decides whether files may be deleted. Each category button
 * opens FileListActivity for its list, and onActivityResult replaces that list with the files that
 * come back and updates its icon and count label. Submit hands the lists back as a result for
 * types 0 and 1, or sends them through FileViewModel for type 2.
 */
package com.obleren.contactspace.ui.project.emergency

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.file.request.RequestUploadEmergency
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityEmergencyListBinding
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.FileViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import java.io.Serializable

/**
 * DES: 上传附件清单
 */
class EmergencyListActivity : BaseActivity<ActivityEmergencyListBinding>(),
    View.OnClickListener {

    /**
     * Passed unchanged as the module argument of every FileListActivity launch in onClick.
     */
    private val fileModule = "11"            // 文件模块
    /**
     * These seven lists are the only place the screen keeps attachments. initData fills each one
     * from SURVEY_DATA, onActivityResult replaces its contents, and uploadAttachInfo reads them
     * back.
     */
    private val reportList = mutableListOf<UploadFile>()         // 环评报告
    private val correctList = mutableListOf<UploadFile>()        // 环评批复
    private val monitorRecordList= mutableListOf<UploadFile>()  // 监测记录
    private val emergencyList = mutableListOf<UploadFile>()      // 应急组织
    private val fireFightList = mutableListOf<UploadFile>()      // 消防
    private val contractList = mutableListOf<UploadFile>()       // 合同
    private val otherAttachList = mutableListOf<UploadFile>()    // 其他文件

    private lateinit var progressDialog: ProgressDialog
    /**
     * Read from UPLOAD_TYPE in initData. It controls whether files can be deleted and the required
     * markers show (init), whether report and reply are required (checkData), and whether Submit
     * returns a result or uploads (onClick).
     */
    private var uploadType = 0// 0：本地上传， 1：项目现场上传，2：补充下载附件
    /**
     * Stays 0 when the extra is missing, and with 0 a type-2 Submit does nothing.
     */
    private var projectId = 0      // 上传补充下载附件，需要projectId
    /**
     * Set only in init, based on uploadType, and passed to every FileListActivity launch. An
     * uploadType other than 0, 1 or 2 leaves it false.
     */
    private var isCanDelete = false      // 是否可以删除文件
    /**
     * Read only once, in initData, to fill the lists. Later edits go to the lists and not to this
     * object.
     */
    private var attachInfo : EmergencyInfo? = null  // 勘查保存信息
    // 每次由当前各附件列表重新组成的清单
    private val uploadAttachInfo: EmergencyInfo
        get() = EmergencyInfo(reportList, correctList, monitorRecordList, emergencyList,
            fireFightList, contractList, otherAttachList)
    /**
     * Created on first use, which only happens in submitAttachment, and scoped to this activity
     * through ViewModelProvider.
     */
    val viewModel: FileViewModel by lazy {
        ViewModelProvider(this).get(FileViewModel::class.java)
    }

    /**
     * Called once to set up the screen. The order matters because the when below depends on values
     * that initData loads.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initData()
        initListener()
        // This must run after initData, because uploadType keeps its default of 0 until initData
        // reads it from the intent.
        when (uploadType) {
            0 -> isCanDelete = true
            1 -> {  // 项目现场勘查上传
                mBinding.ivReportRequire.visibility = View.VISIBLE      // 环评报告
                mBinding.ivCorrectRequire.visibility = View.VISIBLE     // 环评批复
                isCanDelete = true
            }
            2 -> isCanDelete = false
        }
    }

    /**
     * Loads the start arguments and, if earlier attachments were passed in, copies each non-empty
     * category into its list. It then shows that category's icon and count label. Empty categories
     * keep their hidden icon and blank label.
     */
    private fun initData() {
        uploadType = intent.getIntExtra(UPLOAD_TYPE, 0)
        projectId = intent.getIntExtra(PROJECT_ID, 0)
        // With no SURVEY_DATA, for example when start received a null attachInfo, all lists and
        // labels stay empty.
        if (intent.getSerializableExtra(SURVEY_DATA) != null) {    // 已经上传的清单
            attachInfo = intent.getSerializableExtra(SURVEY_DATA) as EmergencyInfo
            attachInfo?.let {
                if (it.eiaReportList.isNotEmpty()) {         // 环评报告
                    uploadAttachInfo.eiaReportList.addAll(it.eiaReportList)
                    mBinding.ivReport.visibility = View.VISIBLE
                    // The lists start empty, so the count equals the incoming size. Two earlier
                    // reports give the label 附件(2个).
                    mBinding.tvReport.text = "附件(${uploadAttachInfo.eiaReportList.size}个)"
                }
                if (it.eiaReplyList.isNotEmpty()) {          // 环评批复
                    uploadAttachInfo.eiaReplyList.addAll(it.eiaReplyList)
                    mBinding.ivCorrect.visibility = View.VISIBLE
                    mBinding.tvCorrect.text = "附件(${uploadAttachInfo.eiaReplyList.size}个)"
                }
                if (it.monitoringReportList.isNotEmpty()) {     // 监测记录
                    uploadAttachInfo.monitoringReportList.addAll(it.monitoringReportList)
                    mBinding.ivMonitor.visibility = View.VISIBLE
                    mBinding.tvMonitor.text = "附件(${uploadAttachInfo.monitoringReportList.size}个)"
                }
                if (it.emergencyOrganizationList.isNotEmpty()) {    // 应急组织
                    uploadAttachInfo.emergencyOrganizationList.addAll(it.emergencyOrganizationList)
                    mBinding.ivEmergency.visibility = View.VISIBLE
                    mBinding.tvEmergency.text = "附件(${uploadAttachInfo.emergencyOrganizationList.size}个)"
                }
                if (it.fireControlList.isNotEmpty()) {          // 消防
                    uploadAttachInfo.fireControlList.addAll(it.fireControlList)
                    mBinding.ivFireFight.visibility = View.VISIBLE
                    mBinding.tvFireFight.text = "附件(${uploadAttachInfo.fireControlList.size}个)"
                }
                if (it.contractList.isNotEmpty()) {            // 合同
                    uploadAttachInfo.contractList.addAll(it.contractList)
                    mBinding.ivContract.visibility = View.VISIBLE
                    mBinding.tvContract.text = "附件(${uploadAttachInfo.contractList.size}个)"
                }
                if (it.otherAttachList.isNotEmpty()) {         // 其他附件
                    uploadAttachInfo.otherAttachList.addAll(it.otherAttachList)
                    mBinding.ivOther.visibility = View.VISIBLE
                    mBinding.tvOther.text = "附件(${uploadAttachInfo.otherAttachList.size}个)"
                }
            }
        }
    }

    /**
     * All eight buttons share onClick, which tells them apart by comparing the clicked view.
     */
    private fun initListener() {
        mBinding.btnUpload1.setOnClickListener(this)              // 环评报告
        mBinding.btnUpload2.setOnClickListener(this)              // 环评批复
        mBinding.btnUpload3.setOnClickListener(this)              // 监测记录
        mBinding.btnUpload4.setOnClickListener(this)              // 应急组织
        mBinding.btnUpload5.setOnClickListener(this)              // 消防
        mBinding.btnUpload6.setOnClickListener(this)              // 合同
        mBinding.btnUpload7.setOnClickListener(this)              // 其他
        mBinding.btnSubmit.setOnClickListener(this)              // 提交
    }

    // 进度对话框
    private fun showProgressDialog() {
        // Builds a new dialog on each call. This also gives the lateinit field its first value, so
        // the field must not be used before this runs.
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    /**
     * The seven category buttons open the file list for their own list, each with its own request
     * code so onActivityResult can tell the replies apart. Submit's behaviour depends on
     * uploadType.
     */
    override fun onClick(v: View) {
        when(v){
            mBinding.btnUpload1 -> {            // 环评报告
                // The current report list is passed together with the module, the shared delete
                // permission and the upload type. The edited list comes back under
                // REQUEST_CODE_REPORT.
                FileListActivity.start(this, uploadAttachInfo.eiaReportList, REQUEST_CODE_REPORT,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload2 -> {            // 环评批复
                FileListActivity.start(this, uploadAttachInfo.eiaReplyList, REQUEST_CODE_CORRECT,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload3 -> {            // 监测记录
                FileListActivity.start(this, uploadAttachInfo.monitoringReportList, REQUEST_CODE_MONITOR,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload4 -> {            // 应急组织
                FileListActivity.start(this, uploadAttachInfo.emergencyOrganizationList, REQUEST_CODE_EMERGENCY,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload5 -> {            // 消防
                FileListActivity.start(this, uploadAttachInfo.fireControlList, REQUEST_CODE_FIREFIGHT,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload6 -> {            // 合同
                FileListActivity.start(this, uploadAttachInfo.contractList, REQUEST_CODE_CONTRACT,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnUpload7 -> {            // 其他
                FileListActivity.start(this, uploadAttachInfo.otherAttachList, REQUEST_CODE_OTHER,
                    fileModule, true, isCanDelete, uploadType)
            }
            mBinding.btnSubmit -> {
                when(uploadType){
                    // Types 0 and 1 do not upload. They validate the lists, return them to the
                    // caller under SEND_DATA with RESULT_OK, and close.
                    0, 1 -> { //0：本地上传， 1：项目现场勘查，2：补充下载附件
                        if (checkData()) {                              // 验证数据
                            // The result is placed on the activity's own launching intent. The
                            // caller therefore also gets back the UPLOAD_TYPE, PROJECT_ID and
                            // SURVEY_DATA extras it sent.
                            intent.putExtra(SEND_DATA, uploadAttachInfo as Serializable)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    2 -> {
                        // When projectId is 0 the click is ignored and no message is shown.
                        if (projectId!=0) submitAttachment()
                    }
                }
            }
        }
    }

    /**
     * 验证数据
     */
    private fun checkData() : Boolean {
        // Only type 1 requires anything. The check reads the count labels, which are filled only
        // while a list is non-empty and set to an empty string when it becomes empty. An empty
        // report or reply list therefore stops the submit with a toast, with the report checked
        // first.
        if (uploadType == 1 && mBinding.tvReport.isBlank()) {
            toast("请上传环评报告")
            return false
        }
        if (uploadType == 1 && mBinding.tvCorrect.isBlank()) {
            toast("请上传环评批复")
            return false
        }
        return true
    }

    /**
     * 提交附件清单
     */
    private fun submitAttachment() {
        // showProgressDialog must run before setMessage, because it is what assigns
        // progressDialog.
        showProgressDialog()
        progressDialog.setMessage("正在上传材料清单")
        // Sends the stored token, the project id as a string, and the current state of all seven
        // lists. Both callbacks dismiss the dialog before acting.
        viewModel.getUploadEmergency(
            RequestUploadEmergency(SPUtil.getToken(), projectId.toString(), uploadAttachInfo),
            { response ->
                progressDialog.dismiss()
                toast("上传成功")
                // No result is set before finishing. The detail screen learns about the change
                // only through this refresh flag.
                EmergencyDetailActivity.setNeedRefresh(true)
                finish()
            },
            { code, message ->
                progressDialog.dismiss()
                // Code 1001 is treated as an expired login. It clears the stored user, logs out of
                // chat and sends the user back to log in. Any other failure just shows the server
                // message, and the screen stays open so Submit can be tried again.
                if (code == 1001) {                   // 重新登录
                    toast("登录已过期")
                    SPUtil.clearUser()                // 需要清除数据
                    LogoutHelper.logout()           // 注销IM
                    MainActivity.logout(this, false)  // 重新登录
                } else {
                    toast(message)
                }
            }
        )
    }

    /**
     * Applies an edited list returned by FileListActivity. Results other than RESULT_OK, and
     * request codes not listed below, leave everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // If the result has no fileList extra, the method returns without changing any
                // list. The extra is expected to be a Wrapper, and its data replaces the
                // category's list completely.
                val bundle = data?.getSerializableExtra("fileList") ?: return
                val returnList = (bundle as Wrapper).data
                when (requestCode) {
                    REQUEST_CODE_REPORT -> {        // 环评报告
                        // The returned list replaces the old one instead of being added to it, so
                        // files removed in the file list disappear here too. For example, three
                        // returned files give the label 附件(3个).
                        if (returnList.size > 0) {
                            uploadAttachInfo.eiaReportList.clear()    // 先清空list
                            uploadAttachInfo.eiaReportList.addAll(returnList)
                            mBinding.ivReport.visibility = View.VISIBLE
                            mBinding.tvReport.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.eiaReportList.clear()
                            mBinding.ivReport.visibility = View.GONE
                            mBinding.tvReport.text = ""
                        }
                    }
                    REQUEST_CODE_CORRECT -> {        // 环评批复
                        if (returnList.size > 0) {
                            uploadAttachInfo.eiaReplyList.clear()
                            uploadAttachInfo.eiaReplyList.addAll(returnList)
                            mBinding.ivCorrect.visibility = View.VISIBLE
                            mBinding.tvCorrect.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.eiaReplyList.clear()
                            mBinding.ivCorrect.visibility = View.GONE
                            mBinding.tvCorrect.text = ""
                        }
                    }
                    REQUEST_CODE_MONITOR -> {        // 监测记录
                        if (returnList.size > 0) {
                            uploadAttachInfo.monitoringReportList.clear()
                            uploadAttachInfo.monitoringReportList.addAll(returnList)
                            mBinding.ivMonitor.visibility = View.VISIBLE
                            mBinding.tvMonitor.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.monitoringReportList.clear()
                            mBinding.ivMonitor.visibility = View.GONE
                            mBinding.tvMonitor.text = ""
                        }
                    }
                    REQUEST_CODE_EMERGENCY -> {        // 应急组织
                        if (returnList.size > 0) {
                            uploadAttachInfo.emergencyOrganizationList.clear()
                            uploadAttachInfo.emergencyOrganizationList.addAll(returnList)
                            mBinding.ivEmergency.visibility = View.VISIBLE
                            mBinding.tvEmergency.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.emergencyOrganizationList.clear()
                            mBinding.ivEmergency.visibility = View.GONE
                            mBinding.tvEmergency.text = ""
                        }
                    }
                    REQUEST_CODE_FIREFIGHT -> {        // 消防
                        if (returnList.size > 0) {
                            uploadAttachInfo.fireControlList.clear()
                            uploadAttachInfo.fireControlList.addAll(returnList)
                            mBinding.ivFireFight.visibility = View.VISIBLE
                            mBinding.tvFireFight.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.fireControlList.clear()
                            mBinding.ivFireFight.visibility = View.GONE
                            mBinding.tvFireFight.text = ""
                        }
                    }
                    REQUEST_CODE_CONTRACT -> {        // 合同
                        if (returnList.size > 0) {
                            uploadAttachInfo.contractList.clear()
                            uploadAttachInfo.contractList.addAll(returnList)
                            mBinding.ivContract.visibility = View.VISIBLE
                            mBinding.tvContract.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.contractList.clear()
                            mBinding.ivContract.visibility = View.GONE
                            mBinding.tvContract.text = ""
                        }
                    }
                    REQUEST_CODE_OTHER -> {        // 其他附件
                        if (returnList.size > 0) {
                            uploadAttachInfo.otherAttachList.clear()
                            uploadAttachInfo.otherAttachList.addAll(returnList)
                            mBinding.ivOther.visibility = View.VISIBLE
                            mBinding.tvOther.text = "附件(${returnList.size}个)"
                        } else {
                            uploadAttachInfo.otherAttachList.clear()
                            mBinding.ivOther.visibility = View.GONE
                            mBinding.tvOther.text = ""
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val SEND_DATA = "attachInfo"
        const val UPLOAD_TYPE = "uploadType"
        const val PROJECT_ID = "projectId"
        private const val IS_CAN_DELETE = "isCanDelete"
        const val SURVEY_DATA = "surveyData"

        /**
         * One request code per category, used by onClick and matched in onActivityResult. Each
         * code must stay unique among these values.
         */
        const val REQUEST_CODE_REPORT = 257
        const val REQUEST_CODE_CORRECT = 258
        const val REQUEST_CODE_MONITOR = 259
        const val REQUEST_CODE_EMERGENCY = 260
        const val REQUEST_CODE_FIREFIGHT = 261
        const val REQUEST_CODE_CONTRACT = 262
        const val REQUEST_CODE_OTHER = 263
        /**
         * Default request code that callers of start get back with the SEND_DATA result.
         */
        const val REQUEST_CODE_MATERIAL_LIST = 281
        // attachInfo: 附件清单数据       requestCode:返回数据 标志
        fun start(
            context: Activity,
            requestCode: Int = REQUEST_CODE_MATERIAL_LIST,
            uploadType: Int = 0,
            projectId: Int = 0,
            attachInfo: EmergencyInfo? = null            // 附件清单数据，用来回显
        ) {
            // Deletion is not passed in here. The opened screen works it out from uploadType in
            // init.
            val intent = Intent(context, EmergencyListActivity::class.java)
            intent.putExtra(UPLOAD_TYPE, uploadType)
            intent.putExtra(PROJECT_ID, projectId)
            // A null attachInfo is stored as a null extra, and initData then skips filling the
            // lists.
            intent.putExtra(SURVEY_DATA, attachInfo as Serializable?)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
