/*
 * Lets the user gather project attachments in eight categories, each kept in its own list, and
 * then either hand them back to the calling screen or upload them directly. start launches the
 * screen with a mode (uploadType), a project id, any earlier attachments and a reason. initData
 * fills the lists and count labels from those extras, and init then shapes the layout for the
 * mode. Each upload button opens FileListActivity on one list with its own request code, and
 * onActivityResult swaps that list for whatever comes back. On submit, modes 0 and 1 check the
 * labels and return the bundled lists as the result, while mode 2 sends them to the server through
 * FileViewModel.
 */
package com.obleren.contactspace.ui.project.environment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityMaterialListBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.entity.OnFileReasonListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.FileViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.FileReasonPopup
import java.io.Serializable

class MaterialListActivity : BaseActivity<ActivityMaterialListBinding>(),View.OnClickListener {
    companion object {
        const val PROJECT_ID = "projectId"
        private const val IS_CAN_DELETE = "isCanDelete"
        const val SEND_DATA = "attachInfo"
        const val REASON = "reason"
        /**
         * Each request code tags one category, so onActivityResult can tell which list a
         * FileListActivity result belongs to; the eight codes must stay distinct from each other
         * and from REQUEST_CODE_MATERIAL_LIST.
         */
        const val REQUEST_CODE_BUSINESS = 0x101
        const val REQUEST_CODE_RECORD = 0x102
        const val REQUEST_CODE_LIVE = 0x103
        const val REQUEST_CODE_FEASIBILITY = 0x104
        const val REQUEST_CODE_LAND = 0x105
        const val REQUEST_CODE_FACTORY = 0x106
        const val REQUEST_CODE_CONTRACT = 0x107
        const val REQUEST_CODE_OTHER = 0x108

        const val SURVEY_DATA = "surveyData"
        const val UPLOAD_TYPE = "uploadType"
        /**
         * Default request code callers get from start when they pass none, so their own
         * onActivityResult can recognise this screen's result.
         */
        const val REQUEST_CODE_MATERIAL_LIST = 0x117
        fun start(
            context: Activity,
            requestCode: Int = REQUEST_CODE_MATERIAL_LIST,
            uploadType: Int = 0,
            projectId: Int = 0,
            attachInfo: AttachInfo? = null,
            reason: String = ""
        ) {
            val intent = Intent(context, MaterialListActivity::class.java)
            intent.putExtra(UPLOAD_TYPE, uploadType)//1重新上报现场资料  0 立项 2 补录
            intent.putExtra(PROJECT_ID, projectId)
            // The cast picks the putExtra(String, Serializable) overload, so a null attachInfo is
            // stored as a null extra; initData then skips seeding and all lists start empty.
            intent.putExtra(SURVEY_DATA, attachInfo as Serializable?)
            intent.putExtra(REASON, reason)
            // Started for a result: in modes 0 and 1 the caller receives the bundled attachments
            // under SEND_DATA when the user submits.
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Set only by init from the mode and passed to every FileListActivity launch; it stays false
     * for modes other than 0 and 1.
     */
    private var isCanDelete = false
    /**
     * Created anew by showProgressDialog, which must run before any dismiss call, or the lateinit
     * access throws.
     */
    private lateinit var progressDialog: ProgressDialog
    private var attachInfo: AttachInfo? = null
    private var projectId = 0
    private var uploadType = 0//1重新上报现场资料  0 立项 2 补录
    val viewModel: FileViewModel by lazy {
        ViewModelProvider(this).get(FileViewModel::class.java)
    }
    private var reason = ""
    /**
     * Same value passed to every FileListActivity launch from this screen.
     */
    private val fileModule = "10"
    /**
     * The eight lists are the screen's only attachment state; getAttachInfo wraps them, and
     * everything else reads and changes them through that wrapper.
     */
    private val businessLicenceList = arrayListOf<UploadFile>()
    private val certRecordList = arrayListOf<UploadFile>()
    private val livePictureList = arrayListOf<UploadFile>()
    private val feasibilityList = arrayListOf<UploadFile>()
    private val landCertList = arrayListOf<UploadFile>()
    private val contractList = arrayListOf<UploadFile>()
    private val factoryDistList = arrayListOf<UploadFile>()
    private val otherAttachList = arrayListOf<UploadFile>()

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        // initData must run before the when below, because it is what reads uploadType from the
        // intent; run the other way, every launch would take the mode-0 branch.
        initData()
        initListener()
        // The logos made visible here match the labels checkData requires: business and record for
        // mode 0, live for mode 1. Mode 2 hides them because checkData is skipped in that mode.
        when (uploadType) {
            0 -> {
                mBinding.ivBusinessLogo.visibility = View.VISIBLE
                mBinding.ivRecordLogo.visibility = View.VISIBLE
                mBinding.ivLiveLogo.visibility = View.INVISIBLE
                //0 立项   可添加、删除
                isCanDelete = true
            }
            // Hiding the business and record layouts leaves the live-photo label as the only one
            // checkData tests in this mode.
            1 -> {
                //1重新上报现场资料    可添加、删除
                mBinding.businessLayout.visibility = View.GONE
                mBinding.recordLayout.visibility = View.GONE
                mBinding.liveLayout.visibility = View.VISIBLE
                mBinding.ivLiveLogo.visibility = View.VISIBLE
                isCanDelete = true
            }
            2 -> {
                //2 补录 只能添加
                mBinding.ivBusinessLogo.visibility = View.INVISIBLE
                mBinding.ivRecordLogo.visibility = View.INVISIBLE
                // Hiding the reason button means the reason in mode 2 can only come from the
                // REASON extra.
                mBinding.btnRecordReason.visibility = View.GONE
                mBinding.ivLiveLogo.visibility = View.INVISIBLE
                isCanDelete = false
            }
        }
    }

    private fun initListener() {
        mBinding.btnRecordReason.setOnClickListener(this)
        mBinding.btnUpload1.setOnClickListener(this)
        mBinding.btnUpload2.setOnClickListener(this)
        mBinding.btnUpload3.setOnClickListener(this)
        mBinding.btnUpload4.setOnClickListener(this)
        mBinding.btnUpload5.setOnClickListener(this)
        mBinding.btnUpload6.setOnClickListener(this)
        mBinding.btnUpload7.setOnClickListener(this)
        mBinding.btnUpload8.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Only mode 2 uses this path. It sends the token, the project id as a string and the current
     * lists, and shows a dialog that the user cannot cancel until a callback dismisses it.
     */
    private fun submitAttachment() {
        showProgressDialog()
        progressDialog.setMessage("\u6b63\u5728\u4e0a\u4f20\u6750\u6599\u6e05\u5355")
        viewModel.getUploadAttach(
            RequestUploadAttachment(
                SPUtil.token,
                projectId.toString(),
                getAttachInfo()
            ),
            {
                progressDialog.dismiss()
                toast("\u4e0a\u4f20\u6210\u529f")
                // This path does not call setResult, so the caller gets no SEND_DATA. The refresh
                // flag is how ProjectDetailActivity learns that the upload happened.
                ProjectDetailActivity.setNeedRefresh(true)
                finish()
            },
            { code, msg ->
                progressDialog.dismiss()
                // Error code 1001 clears the stored user, logs out of chat and goes to
                // MainActivity. Any other code only shows the server message, and the screen stays
                // open so the user can try again.
                if (code == 1001) {
                    toast("\u767b\u5f55\u5df2\u8fc7\u671f")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this,false)
                } else {
                    toast(msg)
                }

            }
        )
    }

    /**
     * Each call builds a fresh dialog. It is indeterminate and cannot be cancelled, so it stays
     * until a callback dismisses it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("\u8bf7\u7a0d\u540e")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    /**
     * Reads the mode, project id, earlier attachments and reason from the launch intent. Missing
     * int extras become 0, which selects mode 0 and no project.
     */
    private fun initData() {
        uploadType = intent.getIntExtra(UPLOAD_TYPE, 0)
        projectId = intent.getIntExtra(PROJECT_ID, 0)
        // Each non-empty category is appended to its list and its label is set to the count; for
        // example, two earlier business files show a count of 2. Empty categories leave their
        // label blank, which checkData treats as missing.
        if (intent.getSerializableExtra(SURVEY_DATA) != null) {
            attachInfo = intent.getSerializableExtra(SURVEY_DATA) as AttachInfo
            if (attachInfo!!.businessLicenceList.isNotEmpty()) {
                getAttachInfo().businessLicenceList.addAll(attachInfo!!.businessLicenceList)
                mBinding.ivBusiness.visibility = View.VISIBLE
                mBinding.tvBusiness.text = "\u9644\u4ef6(${getAttachInfo().businessLicenceList.size}\u4e2a)"
            }
            if (attachInfo!!.certRecordList.isNotEmpty()) {
                getAttachInfo().certRecordList.addAll(attachInfo!!.certRecordList)
                mBinding.ivRecord.visibility = View.VISIBLE
                // The record count goes into tvReason. A non-empty reason read later in this
                // method overwrites it, so when both exist the reason is what shows.
                mBinding.tvReason.text = "\u9644\u4ef6(${getAttachInfo().certRecordList.size}\u4e2a)"
            }
            if (attachInfo!!.livePictureList.isNotEmpty()) {
                getAttachInfo().livePictureList.addAll(attachInfo!!.livePictureList)
                mBinding.ivLive.visibility = View.VISIBLE
                mBinding.tvLive.text = "\u9644\u4ef6(${getAttachInfo().livePictureList.size}\u4e2a)"
            }
            if (attachInfo!!.feasibilityList.isNotEmpty()) {
                getAttachInfo().feasibilityList.addAll(attachInfo!!.feasibilityList)
                mBinding.ivFeasibility.visibility = View.VISIBLE
                mBinding.tvFeasibility.text = "\u9644\u4ef6(${getAttachInfo().feasibilityList.size}\u4e2a)"
            }
            if (attachInfo!!.landCertList.isNotEmpty()) {
                getAttachInfo().landCertList.addAll(attachInfo!!.landCertList)
                mBinding.ivLand.visibility = View.VISIBLE
                mBinding.tvLand.text = "\u9644\u4ef6(${getAttachInfo().landCertList.size}\u4e2a)"
            }
            if (attachInfo!!.contractList.isNotEmpty()) {
                getAttachInfo().contractList.addAll(attachInfo!!.contractList)
                mBinding.ivContract.visibility = View.VISIBLE
                mBinding.tvContract.text = "\u9644\u4ef6(${getAttachInfo().contractList.size}\u4e2a)"
            }
            if (attachInfo!!.factoryDistList.isNotEmpty()) {
                getAttachInfo().factoryDistList.addAll(attachInfo!!.factoryDistList)
                mBinding.ivFactory.visibility = View.VISIBLE
                mBinding.tvFactory.text = "\u9644\u4ef6(${getAttachInfo().factoryDistList.size}\u4e2a)"
            }
            if (attachInfo!!.otherAttachList.isNotEmpty()) {
                getAttachInfo().otherAttachList.addAll(attachInfo!!.otherAttachList)
                mBinding.ivOther.visibility = View.VISIBLE
                mBinding.tvOther.text = "\u9644\u4ef6(${getAttachInfo().otherAttachList.size}\u4e2a)"
            }
        }
        reason = intent.getStringExtra(REASON).toString()
        // An empty reason keeps whatever tvReason already holds, such as the record count set
        // above.
        if (reason.isNotEmpty()) {
            mBinding.tvReason.text = reason
        }
    }

    /**
     * Dispatches by comparing the clicked view with each bound view; any view not listed here does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.btnRecordReason -> {
                XPopup.Builder(this)
                    .asCustom(FileReasonPopup(this, object : OnFileReasonListener {
                        override fun onReason(record: String) {
                            // An empty entry is ignored, so the previous reason and label stay. A
                            // non-empty one replaces tvReason even when it was showing the
                            // record-certificate count.
                            if (record.isNotEmpty()) {
                                this@MaterialListActivity.reason = record
                                mBinding.tvReason.text = record
                            }
                        }
                    }))
                    .show()
            }
            // Each upload button passes its own list and request code. Buttons 6 and 7 map to the
            // factory and contract lists, which is a different order from the fields.
            mBinding.btnUpload1 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().businessLicenceList,
                    REQUEST_CODE_BUSINESS,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload2 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().certRecordList,
                    REQUEST_CODE_RECORD,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload3 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().livePictureList,
                    REQUEST_CODE_LIVE,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload4 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().feasibilityList,
                    REQUEST_CODE_FEASIBILITY,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload5 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().landCertList,
                    REQUEST_CODE_LAND,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload6 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().factoryDistList,
                    REQUEST_CODE_FACTORY,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload7 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().contractList,
                    REQUEST_CODE_CONTRACT,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            mBinding.btnUpload8 -> {
                FileListActivity.start(
                    this,
                    getAttachInfo().otherAttachList,
                    REQUEST_CODE_OTHER,
                    fileModule, true, isCanDelete, uploadType
                )
            }
            // Modes 0 and 1 return the lists to the caller, and mode 2 uploads them itself; any
            // other mode makes submit do nothing.
            mBinding.btnSubmit -> {
                when (uploadType) {
                    //0 立项
                    0 -> {
                        if (checkData()) {
                            // The launch intent is reused as the result, so it carries the
                            // original extras along with the new SEND_DATA and, in mode 0, the
                            // current reason. In mode 1 the REASON extra stays as it was launched.
                            intent.putExtra(REASON, reason)
                            intent.putExtra(SEND_DATA, getAttachInfo())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    //1 重新上报现场资料
                    1 -> {
                        if (checkData()) {
                            intent.putExtra(SEND_DATA, getAttachInfo())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    2 -> {
                        // With no project id (the default 0), submit does nothing, because the
                        // upload request needs an id.
                        if (projectId != 0) {
                            submitAttachment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates the labels, not the lists. Mode 0 needs a business count and a non-blank tvReason,
     * and mode 1 needs a live-photo count. The first failure shows a toast and returns false.
     */
    private fun checkData(): Boolean {
        if (uploadType == 0 && mBinding.tvBusiness.isBlank()) {
            toast("\u8bf7\u4e0a\u4f20\u8425\u4e1a\u6267\u7167")
            return false
        }
        // tvReason holds either the record count or a typed reason, so either one satisfies this
        // check.
        if (uploadType == 0 && mBinding.tvReason.isBlank()) {
            toast("\u8bf7\u4e0a\u5907\u6848\u8bc1\u6216\u8bf4\u660e\u7406\u7531")
            return false
        }
        if (uploadType == 1 && mBinding.tvLive.isBlank()) {
            toast("\u8bf7\u4e0a\u4f20\u73b0\u573a\u7167\u7247")
            return false
        }
        return true
    }

    /**
     * Every category's result replaces its list rather than adding to it, so the returned list is
     * the full new selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed FileListActivity leaves every list and label as it was.
        if (resultCode == Activity.RESULT_OK) {
            // Results are read from the fileList extra as a Wrapper. A missing extra changes
            // nothing; any other type would throw at the cast.
            val resultList = data?.getSerializableExtra("fileList")
            if (resultList != null) {
                resultList as Wrapper
                when (requestCode) {
                    REQUEST_CODE_BUSINESS -> {
                        // For example, three returned files replace the list with those three and
                        // set the label to a count of 3.
                        if (resultList.data.size > 0) {
                            getAttachInfo().businessLicenceList.clear()
                            getAttachInfo().businessLicenceList.addAll(resultList.data)
                            mBinding.ivBusiness.visibility = View.VISIBLE
                            mBinding.tvBusiness.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            // An empty result clears the list and blanks the label, so checkData
                            // will now report this category as missing. INVISIBLE keeps the icon's
                            // space in the layout.
                            getAttachInfo().businessLicenceList.clear()
                            mBinding.ivBusiness.visibility = View.INVISIBLE
                            mBinding.tvBusiness.text = ""
                        }
                    }
                    REQUEST_CODE_RECORD -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().certRecordList.clear()
                            getAttachInfo().certRecordList.addAll(resultList.data)
                            mBinding.ivRecord.visibility = View.VISIBLE
                            // tvReason is shared by the record-certificate count and the typed
                            // reason. A returned record list overwrites any reason shown here, and
                            // an empty one shows the kept reason again, or blanks it if none.
                            mBinding.tvReason.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().certRecordList.clear()
                            mBinding.ivRecord.visibility = View.INVISIBLE
                            mBinding.tvReason.text = reason
                        }
                    }
                    REQUEST_CODE_LIVE -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().livePictureList.clear()
                            getAttachInfo().livePictureList.addAll(resultList.data)
                            mBinding.ivLive.visibility = View.VISIBLE
                            mBinding.tvLive.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().livePictureList.clear()
                            mBinding.ivLive.visibility = View.INVISIBLE
                            mBinding.tvLive.text = ""
                        }
                    }
                    REQUEST_CODE_FEASIBILITY -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().feasibilityList.clear()
                            getAttachInfo().feasibilityList.addAll(resultList.data)
                            mBinding.ivFeasibility.visibility = View.VISIBLE
                            mBinding.tvFeasibility.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().feasibilityList.clear()
                            mBinding.ivFeasibility.visibility = View.INVISIBLE
                            mBinding.tvFeasibility.text = ""
                        }
                    }
                    REQUEST_CODE_LAND -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().landCertList.clear()
                            getAttachInfo().landCertList.addAll(resultList.data)
                            mBinding.ivLand.visibility = View.VISIBLE
                            mBinding.tvLand.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().landCertList.clear()
                            mBinding.ivLand.visibility = View.INVISIBLE
                            mBinding.tvLand.text = ""
                        }
                    }
                    REQUEST_CODE_FACTORY -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().factoryDistList.clear()
                            getAttachInfo().factoryDistList.addAll(resultList.data)
                            mBinding.ivFactory.visibility = View.VISIBLE
                            mBinding.tvFactory.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().factoryDistList.clear()
                            mBinding.ivFactory.visibility = View.INVISIBLE
                            mBinding.tvFactory.text = ""
                        }
                    }
                    REQUEST_CODE_CONTRACT -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().contractList.clear()
                            getAttachInfo().contractList.addAll(resultList.data)
                            mBinding.ivContract.visibility = View.VISIBLE
                            mBinding.tvContract.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().contractList.clear()
                            mBinding.ivContract.visibility = View.INVISIBLE
                            mBinding.tvContract.text = ""
                        }
                    }
                    REQUEST_CODE_OTHER -> {
                        if (resultList.data.size > 0) {
                            getAttachInfo().otherAttachList.clear()
                            getAttachInfo().otherAttachList.addAll(resultList.data)
                            mBinding.ivOther.visibility = View.VISIBLE
                            mBinding.tvOther.text = "\u9644\u4ef6(${resultList.data.size}\u4e2a)"
                        } else {
                            getAttachInfo().otherAttachList.clear()
                            mBinding.ivOther.visibility = View.INVISIBLE
                            mBinding.tvOther.text = ""
                        }
                    }
                }
            }
        }
    }


    /**
     * Each call builds a new AttachInfo over the same eight field lists. The rest of the class
     * adds to and clears lists through it, so it relies on AttachInfo holding those lists rather
     * than copies. The arguments are positional: factoryDistList comes before contractList, so any
     * reorder must follow AttachInfo's constructor.
     */
    private fun getAttachInfo() = AttachInfo(
        businessLicenceList,
        certRecordList,
        livePictureList,
        feasibilityList,
        landCertList,
        factoryDistList,
        contractList, otherAttachList
    )
}
