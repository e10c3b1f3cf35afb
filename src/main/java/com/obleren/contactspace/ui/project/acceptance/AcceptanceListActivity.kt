/*
 * Collects the attachment files of an acceptance record in eleven categories, then either hands
 * them back to the calling screen or uploads them. Starting data arrives as an AcceptanceInfo
 * extra and is added into eleven list fields, which are the screen's working state;
 * getAttachInfo() wraps them in a fresh AcceptanceInfo whenever one is read or sent. Each upload
 * button opens FileListActivity for one category with its own request code. onActivityResult maps
 * that code back to the same list, replaces its contents and refreshes that row's icon and count
 * label. The submit button depends on uploadType: types 0 and 1 return the data as an activity
 * result, type 1 only after checking seven required categories, while type 2 sends it to the
 * server through FileViewModel.
 */
package com.obleren.contactspace.ui.project.acceptance

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.file.request.RequestUploadAcceptance
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityAcceptAnceListBinding
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.FileViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

/**
 * Implements View.OnClickListener itself, so initListener can register this one instance on all
 * twelve buttons and onClick can route every click through a single when block.
 */
class AcceptanceListActivity : BaseActivity<ActivityAcceptAnceListBinding>(), View.OnClickListener {

    private var attachInfo: AcceptanceInfo? = null
    /**
     * Created on first access; ViewModelProvider scopes it to this activity, so the same
     * FileViewModel instance is returned across configuration changes.
     */
    val viewModel: FileViewModel by lazy {
        ViewModelProvider(this)[FileViewModel::class.java]
    }
    /**
     * Screen mode, read from the intent in initData; a missing extra also gives 0. init and the
     * submit branch of onClick treat 0, 1 and 2 differently. Any other value gets none of the
     * mode-specific setup, and its submit button does nothing.
     */
    private var uploadType = 0
    /**
     * Project id, sent as a string in the upload request. 0 means none was given, and in mode 2 a
     * zero id makes the submit button do nothing.
     */
    private var projectId = 0
    /**
     * Passed to every FileListActivity launch. init sets it to true for modes 0 and 1 and false
     * for mode 2; for any other mode it keeps its default of false.
     */
    private var isCanDelete = false
    /**
     * lateinit because the dialog is only built in showProgressDialog, which submitAttachment
     * calls before touching it. Reading it on any path before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Module code passed unchanged to every FileListActivity launch from onClick.
     */
    private val fileModule = "12"

    /**
     * These eleven lists are the screen's working state for its whole life. They start empty,
     * initData adds the incoming files, and onActivityResult clears and refills them, both
     * reaching them through getAttachInfo(). On submit the same lists are returned or uploaded.
     */
    private val reportList = mutableListOf<UploadFile>() // 环评报告
    private val correctList = mutableListOf<UploadFile>() // 环评批复
    private val certRecordList = mutableListOf<UploadFile>()
    private val sewageList = mutableListOf<UploadFile>()
    private val mainPictureList = mutableListOf<UploadFile>() // 主体工程照片
    private val assistPictureList = mutableListOf<UploadFile>() // 辅助工程照片
    private val transportPictureList = mutableListOf<UploadFile>() // 储备工程照片
    private val publicPictureList = mutableListOf<UploadFile>() // 公用工程照片
    private val environmentPictureList = mutableListOf<UploadFile>() // 环保工程照片
    private val contractList = mutableListOf<UploadFile>()
    private val otherAttachList = mutableListOf<UploadFile>() // 其他相关文件

    /**
     * initData must run before the mode switch below, because uploadType keeps its default 0 until
     * initData reads it from the intent. Swapping the order would treat every launch as mode 0.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initData()
        initListener()

        // Mode 1 shows a required icon on the same seven categories that checkData enforces, so
        // the markers and the checks must change together when a category is added or dropped.
        // Mode 2 opens the file lists with deletion turned off.
        when (uploadType) {
            0 -> {
                isCanDelete = true
            }
            1 -> {
                mBinding.ivReportRequire.visibility = View.VISIBLE
                mBinding.ivCorrectRequire.visibility = View.VISIBLE
                mBinding.ivMainRequire.visibility = View.VISIBLE
                mBinding.ivAssistRequire.visibility = View.VISIBLE
                mBinding.ivTransportRequire.visibility = View.VISIBLE
                mBinding.ivPublicRequire.visibility = View.VISIBLE
                mBinding.ivEnvironmentRequire.visibility = View.VISIBLE
                isCanDelete = true
            }
            2 -> {
                isCanDelete = false
            }
        }
    }

    /**
     * Reads the mode, the project id and an optional starting AcceptanceInfo from the intent. Each
     * block below follows one pattern: append the incoming files to the category's list, show the
     * row icon, and write a count read back through getAttachInfo(). For example, a record with
     * two report files shows 附件(2个). Empty categories leave their row's icon and label untouched.
     */
    private fun initData() {
        uploadType = intent.getIntExtra(UPLOAD_TYPE, 0)
        projectId = intent.getIntExtra(PROJECT_ID, 0)

        // The cast throws ClassCastException if the extra holds any other type. A null extra,
        // which start sends when no attachInfo is given, skips all of the filling below.
        val surveyData = intent.getSerializableExtra(SURVEY_DATA)
        if (surveyData != null) {
            val acceptanceInfo = surveyData as AcceptanceInfo
            attachInfo = acceptanceInfo
            if (acceptanceInfo.eiaReportList.isNotEmpty()) {
                getAttachInfo().eiaReportList.addAll(acceptanceInfo.eiaReportList)
                mBinding.ivReport.visibility = View.VISIBLE
                mBinding.tvReport.text = "附件(${getAttachInfo().eiaReportList.size}个)"
            }
            if (acceptanceInfo.eiaReplyList.isNotEmpty()) {
                getAttachInfo().eiaReplyList.addAll(acceptanceInfo.eiaReplyList)
                mBinding.ivCorrect.visibility = View.VISIBLE
                mBinding.tvCorrect.text = "附件(${getAttachInfo().eiaReplyList.size}个)"
            }
            if (acceptanceInfo.subjectPictureList.isNotEmpty()) {
                getAttachInfo().subjectPictureList.addAll(acceptanceInfo.subjectPictureList)
                mBinding.ivMainPicture.visibility = View.VISIBLE
                mBinding.tvMainPicture.text = "附件(${getAttachInfo().subjectPictureList.size}个)"
            }
            if (acceptanceInfo.auxiliaryPictureList.isNotEmpty()) {
                getAttachInfo().auxiliaryPictureList.addAll(acceptanceInfo.auxiliaryPictureList)
                mBinding.ivAssistPicture.visibility = View.VISIBLE
                mBinding.tvAssistPicture.text = "附件(${getAttachInfo().auxiliaryPictureList.size}个)"
            }
            if (acceptanceInfo.storagePictureList.isNotEmpty()) {
                getAttachInfo().storagePictureList.addAll(acceptanceInfo.storagePictureList)
                mBinding.ivTransportPicture.visibility = View.VISIBLE
                mBinding.tvTransportPicture.text = "附件(${getAttachInfo().storagePictureList.size}个)"
            }
            if (acceptanceInfo.publicPictureList.isNotEmpty()) {
                getAttachInfo().publicPictureList.addAll(acceptanceInfo.publicPictureList)
                mBinding.ivPublicPicture.visibility = View.VISIBLE
                mBinding.tvPublicPicture.text = "附件(${getAttachInfo().publicPictureList.size}个)"
            }
            if (acceptanceInfo.protectPictureList.isNotEmpty()) {
                getAttachInfo().protectPictureList.addAll(acceptanceInfo.protectPictureList)
                mBinding.ivEnvironmentPicture.visibility = View.VISIBLE
                mBinding.tvEnvironmentPicture.text =
                    "附件(${getAttachInfo().protectPictureList.size}个)"
            }

            // These last four categories have no required marker in mode 1 and are never checked
            // by checkData, so they may still be empty on submit.
            if (acceptanceInfo.emergencyList.isNotEmpty()) {
                getAttachInfo().emergencyList.addAll(acceptanceInfo.emergencyList)
                mBinding.ivRecord.visibility = View.VISIBLE
                mBinding.tvRecord.text = "附件(${getAttachInfo().emergencyList.size}个)"
            }
            if (acceptanceInfo.blowDownList.isNotEmpty()) {
                getAttachInfo().blowDownList.addAll(acceptanceInfo.blowDownList)
                mBinding.ivSewage.visibility = View.VISIBLE
                mBinding.tvSewage.text = "附件(${getAttachInfo().blowDownList.size}个)"
            }
            if (acceptanceInfo.contractList.isNotEmpty()) {
                getAttachInfo().contractList.addAll(acceptanceInfo.contractList)
                mBinding.ivContract.visibility = View.VISIBLE
                mBinding.tvContract.text = "附件(${getAttachInfo().contractList.size}个)"
            }
            if (acceptanceInfo.otherAttachList.isNotEmpty()) {
                getAttachInfo().otherAttachList.addAll(acceptanceInfo.otherAttachList)
                mBinding.ivOther.visibility = View.VISIBLE
                mBinding.tvOther.text = "附件(${getAttachInfo().otherAttachList.size}个)"
            }
        }
    }

    /**
     * Only these twelve views reach onClick; any other view passed there matches no branch and is
     * ignored.
     */
    private fun initListener() {
        mBinding.btnUpload1.setOnClickListener(this)
        mBinding.btnUpload2.setOnClickListener(this)
        mBinding.btnUpload3.setOnClickListener(this)
        mBinding.btnUpload4.setOnClickListener(this)
        mBinding.btnUpload5.setOnClickListener(this)
        mBinding.btnUpload6.setOnClickListener(this)
        mBinding.btnUpload7.setOnClickListener(this)
        mBinding.btnUpload8.setOnClickListener(this)
        mBinding.btnUpload9.setOnClickListener(this)
        mBinding.btnUpload10.setOnClickListener(this)
        mBinding.btnUpload11.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Intent extra keys and the request codes for the category launches. The request codes must
     * stay distinct from each other, because onActivityResult tells categories apart by the code
     * alone.
     */
    companion object {
        const val UPLOAD_TYPE = "uploadType"
        const val PROJECT_ID = "projectId"
        private const val IS_CAN_DELETE = "isCanDelete"
        const val SURVEY_DATA = "surveyData"
        /**
         * Each of these eleven codes is used for exactly one category launch in onClick and one
         * branch in onActivityResult. Reusing a value would route a returned file list into the
         * wrong category.
         */
        const val REQUEST_CODE_REPORT = 257
        const val REQUEST_CODE_CORRECT = 258
        const val REQUEST_CODE_RECORD = 259
        const val REQUEST_CODE_SEWAGE = 260
        const val REQUEST_CODE_MAIN_PICTURE = 261
        const val REQUEST_CODE_ASSIST_PICTURE = 262
        const val REQUEST_CODE_TRANSPORT_PICTURE = 263
        const val REQUEST_CODE_PUBLIC_PICTURE = 264
        const val REQUEST_CODE_ENVIRONMENT_PICTURE = 265
        const val REQUEST_CODE_CONTRACT = 272
        const val REQUEST_CODE_OTHER = 273
        /**
         * Default request code for start; this class never checks it, so only the caller's
         * onActivityResult uses it.
         */
        const val REQUEST_CODE_MATERIAL_LIST = 280
        /**
         * Key under which modes 0 and 1 return the collected AcceptanceInfo in the result intent.
         */
        const val SEND_DATA = "attachInfo"

        /**
         * Launches this screen for a result, so the caller can read SEND_DATA from the returned
         * intent when RESULT_OK arrives in modes 0 and 1. With every default left in place, the
         * screen opens in mode 0, with project id 0 and no starting files.
         */
        fun start(
            context: Activity,
            requestCode: Int = REQUEST_CODE_MATERIAL_LIST,
            uploadType: Int = 0,
            projectId: Int = 0,
            attachInfo: AcceptanceInfo? = null
        ) {
            context.startActivityForResult(
                Intent(context, AcceptanceListActivity::class.java).apply {
                    putExtra(UPLOAD_TYPE, uploadType)
                    putExtra(PROJECT_ID, projectId)
                    // A null attachInfo is still put under SURVEY_DATA; initData reads it back as
                    // null and fills nothing.
                    putExtra(SURVEY_DATA, attachInfo)
                }, requestCode
            )
        }
    }

    /**
     * Mode 2 submission. The dialog covers the screen until either callback dismisses it. On
     * success the detail screen is flagged to refresh and this activity finishes without calling
     * setResult, so a caller waiting in onActivityResult receives RESULT_CANCELED and no data.
     */
    private fun submitAttachment() {
        showProgressDialog()
        progressDialog.setMessage("正在上传材料清单")
        // The request carries the stored token, the project id as text and a fresh AcceptanceInfo
        // over the current lists. projectId is non-zero here because onClick checks it before
        // calling.
        viewModel.getUploadAcceptance(RequestUploadAcceptance(SPUtil.token, projectId.toString(), getAttachInfo()), success = {
            progressDialog.dismiss()
            toast(this, "上传成功")
            AcceptanceDetailActivity.setNeedRefresh(true)
            finish()
        }, error = { errorCode, errorMessage ->
            progressDialog.dismiss()
            // 1001: login session expired
            if (errorCode == 1001) {
                // Clears the stored user first, then runs LogoutHelper.logout and
                // MainActivity.logout in that order.
                toast(this, "登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                // Any other error code only shows the returned message and leaves the screen open,
                // so submit can be pressed again.
                toast(this, errorMessage)
            }
        })
    }

    /**
     * Builds a new dialog on every call and replaces the field. Because it is not cancelable, the
     * back key cannot close it; only the dismiss calls in submitAttachment's callbacks remove it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    /**
     * Buttons 1 to 11 each open FileListActivity with one category's current list, that category's
     * request code, the shared fileModule, the deletion flag and the mode. The list and the
     * request code must belong to the same category, or onActivityResult will write the result
     * into a different list.
     */
    override fun onClick(v: View) {
        when (v) {
            mBinding.btnUpload1 -> {
                FileListActivity.start(
                    this, getAttachInfo().eiaReportList, REQUEST_CODE_REPORT, fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload2 -> {
                FileListActivity.start(
                    this, getAttachInfo().eiaReplyList, REQUEST_CODE_CORRECT, fileModule, true, isCanDelete, uploadType
                )
            }
            // Buttons 3 and 4 pair emergencyList with REQUEST_CODE_RECORD and blowDownList with
            // REQUEST_CODE_SEWAGE. These are the same pairings that onActivityResult uses to write
            // the results back.
            mBinding.btnUpload3 -> {
                FileListActivity.start(
                    this, getAttachInfo().emergencyList, REQUEST_CODE_RECORD, fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload4 -> {
                FileListActivity.start(
                    this, getAttachInfo().blowDownList, REQUEST_CODE_SEWAGE, fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload5 -> {
                FileListActivity.start(
                    this, getAttachInfo().subjectPictureList, REQUEST_CODE_MAIN_PICTURE, fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload6 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().auxiliaryPictureList,
                    REQUEST_CODE_ASSIST_PICTURE,
                    fileModule,
                    true,
                    isCanDelete, uploadType
                )
            }
            mBinding.btnUpload7 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().storagePictureList,
                    REQUEST_CODE_TRANSPORT_PICTURE,
                    fileModule,
                    true,
                    isCanDelete, uploadType
                )
            }
            mBinding.btnUpload8 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().publicPictureList,
                    REQUEST_CODE_PUBLIC_PICTURE,
                    fileModule,
                    true,
                    isCanDelete, uploadType
                )
            }
            mBinding.btnUpload9 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().protectPictureList,
                    REQUEST_CODE_ENVIRONMENT_PICTURE,
                    fileModule,
                    true,
                    isCanDelete, uploadType
                )
            }
            mBinding.btnUpload10 -> {
                FileListActivity.start(
                    this, getAttachInfo().contractList, REQUEST_CODE_CONTRACT, fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload11 -> {
                FileListActivity.start(
                    this, getAttachInfo().otherAttachList, REQUEST_CODE_OTHER, fileModule, true, isCanDelete, uploadType
                )
            }
            // Mode 0 returns at once, since checkData enforces nothing then. Mode 1 returns only
            // once all seven required rows pass. Mode 2 uploads instead, and with projectId 0 the
            // click does nothing and shows nothing.
            mBinding.btnSubmit -> {
                when (uploadType) {
                    0, 1 -> {
                        if (checkData()) {
                            // The result reuses the intent that launched this screen, so the
                            // caller gets the original extras back alongside SEND_DATA.
                            intent.putExtra(SEND_DATA, getAttachInfo())
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                    2 -> {
                        if (projectId != 0) {
                            submitAttachment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only in modes 0 and 1. In mode 1 it checks the seven required categories in a fixed
     * order and stops at the first row for which isBlank reports its count label, showing one
     * toast for that row. In mode 0 every check is skipped and it returns true. The label, not the
     * list, is what gets tested, so initData and onActivityResult must keep each label in step
     * with its list.
     */
    private fun checkData(): Boolean {
        if (uploadType == 1) {
            if (isBlank(mBinding.tvReport)) {
                toast(this, "请上传环评报告")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvCorrect)) {
                toast(this, "请上传环评批复")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvMainPicture)) {
                toast(this, "请上传现场主体工程照片")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvAssistPicture)) {
                toast(this, "请上传现场辅助工程照片")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvTransportPicture)) {
                toast(this, "请上传现场储备工程照片")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvPublicPicture)) {
                toast(this, "请上传现场公用工程照片")
                return false
            }
        }
        if (uploadType == 1) {
            if (isBlank(mBinding.tvEnvironmentPicture)) {
                toast(this, "请上传现场环保工程照片")
                return false
            }
        }
        // Reached at once in mode 0, and in mode 1 only after all seven labels pass.
        return true
    }

    /**
     * Applies a FileListActivity result to the category chosen by requestCode. A non-empty list
     * replaces the category's contents and shows the icon with a count; for example, three files
     * give 附件(3个). An empty list clears the category, hides the icon and empties the label.
     * Cancelled results, a missing fileList extra and unknown request codes change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val listWrapper = data?.getSerializableExtra("fileList")
            if (listWrapper != null) {
                // Both casts assume the extra was written as a Wrapper whose data is a list of
                // UploadFile. An extra of another type throws ClassCastException here.
                val fileList = (listWrapper as Wrapper).data as MutableList<UploadFile>
                when (requestCode) {
                    REQUEST_CODE_REPORT -> {
                        // Clearing before addAll makes the returned list replace the category
                        // rather than add to it, so the category ends up holding exactly the
                        // returned files.
                        if (fileList.size > 0) {
                            getAttachInfo().eiaReportList.clear()
                            getAttachInfo().eiaReportList.addAll(fileList)
                            mBinding.ivReport.visibility = View.VISIBLE
                            mBinding.tvReport.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().eiaReportList.clear()
                            mBinding.ivReport.visibility = View.GONE
                            mBinding.tvReport.text = ""
                        }
                    }
                    REQUEST_CODE_CORRECT -> {
                        if (fileList.size > 0) {
                            getAttachInfo().eiaReplyList.clear()
                            getAttachInfo().eiaReplyList.addAll(fileList)
                            mBinding.ivCorrect.visibility = View.VISIBLE
                            mBinding.tvCorrect.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().eiaReplyList.clear()
                            mBinding.ivCorrect.visibility = View.GONE
                            mBinding.tvCorrect.text = ""
                        }
                    }
                    REQUEST_CODE_RECORD -> {
                        if (fileList.size > 0) {
                            getAttachInfo().emergencyList.clear()
                            getAttachInfo().emergencyList.addAll(fileList)
                            mBinding.ivRecord.visibility = View.VISIBLE
                            mBinding.tvRecord.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().emergencyList.clear()
                            mBinding.ivRecord.visibility = View.GONE
                            mBinding.tvRecord.text = ""
                        }
                    }
                    REQUEST_CODE_SEWAGE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().blowDownList.clear()
                            getAttachInfo().blowDownList.addAll(fileList)
                            mBinding.ivSewage.visibility = View.VISIBLE
                            mBinding.tvSewage.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().blowDownList.clear()
                            mBinding.ivSewage.visibility = View.GONE
                            mBinding.tvSewage.text = ""
                        }
                    }
                    REQUEST_CODE_MAIN_PICTURE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().subjectPictureList.clear()
                            getAttachInfo().subjectPictureList.addAll(fileList)
                            mBinding.ivMainPicture.visibility = View.VISIBLE
                            mBinding.tvMainPicture.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().subjectPictureList.clear()
                            mBinding.ivMainPicture.visibility = View.GONE
                            mBinding.tvMainPicture.text = ""
                        }
                    }
                    REQUEST_CODE_ASSIST_PICTURE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().auxiliaryPictureList.clear()
                            getAttachInfo().auxiliaryPictureList.addAll(fileList)
                            mBinding.ivAssistPicture.visibility = View.VISIBLE
                            mBinding.tvAssistPicture.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().auxiliaryPictureList.clear()
                            mBinding.ivAssistPicture.visibility = View.GONE
                            mBinding.tvAssistPicture.text = ""
                        }
                    }
                    REQUEST_CODE_TRANSPORT_PICTURE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().storagePictureList.clear()
                            getAttachInfo().storagePictureList.addAll(fileList)
                            mBinding.ivTransportPicture.visibility = View.VISIBLE
                            mBinding.tvTransportPicture.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().storagePictureList.clear()
                            mBinding.ivTransportPicture.visibility = View.GONE
                            mBinding.tvTransportPicture.text = ""
                        }
                    }
                    REQUEST_CODE_PUBLIC_PICTURE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().publicPictureList.clear()
                            getAttachInfo().publicPictureList.addAll(fileList)
                            mBinding.ivPublicPicture.visibility = View.VISIBLE
                            mBinding.tvPublicPicture.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().publicPictureList.clear()
                            mBinding.ivPublicPicture.visibility = View.GONE
                            mBinding.tvPublicPicture.text = ""
                        }
                    }
                    REQUEST_CODE_ENVIRONMENT_PICTURE -> {
                        if (fileList.size > 0) {
                            getAttachInfo().protectPictureList.clear()
                            getAttachInfo().protectPictureList.addAll(fileList)
                            mBinding.ivEnvironmentPicture.visibility = View.VISIBLE
                            mBinding.tvEnvironmentPicture.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().protectPictureList.clear()
                            mBinding.ivEnvironmentPicture.visibility = View.GONE
                            mBinding.tvEnvironmentPicture.text = ""
                        }
                    }
                    REQUEST_CODE_CONTRACT -> {
                        if (fileList.size > 0) {
                            getAttachInfo().contractList.clear()
                            getAttachInfo().contractList.addAll(fileList)
                            mBinding.ivContract.visibility = View.VISIBLE
                            mBinding.tvContract.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().contractList.clear()
                            mBinding.ivContract.visibility = View.GONE
                            mBinding.tvContract.text = ""
                        }
                    }
                    REQUEST_CODE_OTHER -> {
                        if (fileList.size > 0) {
                            getAttachInfo().otherAttachList.clear()
                            getAttachInfo().otherAttachList.addAll(fileList)
                            mBinding.ivOther.visibility = View.VISIBLE
                            mBinding.tvOther.text = "附件(${fileList.size}个)"
                        } else {
                            getAttachInfo().otherAttachList.clear()
                            mBinding.ivOther.visibility = View.GONE
                            mBinding.tvOther.text = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new AcceptanceInfo over the eleven list fields on every call, passing them in a
     * fixed positional order that must match the constructor's parameters. Callers that add to or
     * clear a list through the result depend on AcceptanceInfo holding these same list objects.
     */
    private fun getAttachInfo(): AcceptanceInfo {
        return AcceptanceInfo(
            reportList,
            correctList,
            certRecordList,
            sewageList,
            mainPictureList,
            assistPictureList,
            transportPictureList,
            publicPictureList,
            environmentPictureList,
            contractList,
            otherAttachList
        )
    }
}
