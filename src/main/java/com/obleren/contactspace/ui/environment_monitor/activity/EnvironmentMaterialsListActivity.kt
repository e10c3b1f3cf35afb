/*
 * Lets the user pick attachment files for an environment monitoring project, then either hands
 * them back to the caller or sends them to the server as an attachment change. start passes in the
 * upload mode, the project id and any existing MonitorInfo. initData loads these into
 * otherAttachList. The text row opens FileListActivity, and its result replaces that list. The
 * submit button then branches on uploadType: 0 returns the files as this screen's result, and 2
 * calls modifyAttachment.
 */
package com.obleren.contactspace.ui.environment_monitor.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityEnvironmentMaterialsListBinding
import com.obleren.contactspace.entity.MonitorInfo
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class EnvironmentMaterialsListActivity : BaseActivity<ActivityEnvironmentMaterialsListBinding>() {
    companion object {
        /**
         * Request code passed to FileListActivity; onActivityResult only applies the returned
         * files when the request code matches this value.
         */
        const val REQUEST_CODE_OTHER = 264

        const val PROJECT_ID = "project_id"
        const val ATTACHMENT_INFO = "attach_info"
        const val SEND_DATA = "attachInfo"

        const val UPLOAD_TYPE = "uploadType"

        /**
         * Starts this screen for a result. uploadType 0 (the default) sends the chosen files back
         * to the caller; 2 sends them to the server for projectId.
         */
        fun start(
            context: Activity,
            requestCode: Int,
            uploadType: Int = 0,
            projectId: String = "",
            attachInfo: MonitorInfo? = null
        ) {
            val intent = Intent(context, EnvironmentMaterialsListActivity::class.java)
            intent.putExtra(UPLOAD_TYPE, uploadType)
            intent.putExtra(PROJECT_ID, projectId)
            intent.putExtra(ATTACHMENT_INFO, attachInfo)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val monitorViewModel: EnvironmentMonitorViewModel by lazy {
        ViewModelProvider(this)[EnvironmentMonitorViewModel::class.java]
    }
    private var uploadType = 0
    private var projectId = ""
    /**
     * Module string passed through unchanged to FileListActivity.start.
     */
    private val fileModule = "13"

    /**
     * Built anew from otherAttachList on every access; this wrapper is what gets returned to the
     * caller or uploaded.
     */
    private val attachInfo: MonitorInfo
        get() = MonitorInfo(otherAttachList)

    private val otherAttachList = mutableListOf<UploadFile>()


    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        initData()

        // The argument uploadType == 0 gives the file screen true only in return-to-caller mode;
        // uploadType itself is passed as well.
        mBinding.tvMaterialsList.setOnClickListener {
            // 跳转到文件获取界面
            FileListActivity.start(
                this,
                attachInfo.otherAttachList,
                REQUEST_CODE_OTHER,
                fileModule,
                true,
                uploadType == 0,
                uploadType
            )
        }

        mBinding.btnSubmitProject.setOnClickListener {
            // Both modes need at least one file; with an empty list the user only sees a toast.
            if (otherAttachList.isEmpty()) {
                toast("请先选择文件")
                return@setOnClickListener
            }
            // Any uploadType other than 0 or 2 makes the button do nothing once the empty check
            // passes.
            when (uploadType) {
                0 -> {
                    // The result goes back on this activity's own launch intent under SEND_DATA,
                    // with the current list wrapped in a MonitorInfo.
                    intent.putExtra(SEND_DATA, attachInfo)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                2 -> {
                    // When there is no project id, mode 2 does nothing.
                    if (projectId.isNotEmpty()) {
                        modifyAttachment()
                    }
                }
            }
        }
    }

    private fun initData() {
        projectId = intent.getStringExtra(PROJECT_ID).toString()
        uploadType = intent.getIntExtra(UPLOAD_TYPE, 0)
        // Existing attachments are optional. When present and non-empty, they seed the list and
        // the label shows their count; otherwise the layout's default text stays.
        if (intent.getSerializableExtra(ATTACHMENT_INFO) != null) {
            val info =
                intent.getSerializableExtra(ATTACHMENT_INFO) as MonitorInfo
            Log.i("submitProject-->", "attachInfo$info")
            if (info.otherAttachList.isNotEmpty()) {
                attachInfo.otherAttachList.addAll(info.otherAttachList)
                showFileInfo(attachInfo.otherAttachList.size)
            }
        }
    }

    // 变更附件
    private fun modifyAttachment() {
        Log.i("submitProject-->", "modifyList:${otherAttachList}")
        // On success the detail screen is flagged through its needRefresh field so it reloads, and
        // this screen closes without setting a result.
        monitorViewModel.modifyAttachment(projectId, attachInfo, {
            EnvironmentMonitorProjectDetailActivity.needRefresh = true
            finish()
        }) { code, msg ->
            hideLoading()
            // Code 1001 means the login has expired: stored user data is cleared, the chat session
            // is logged out and MainActivity's logout flow starts. Any other code only toasts the
            // server message.
            when (code) {
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(
                        this,
                        false,
                    )
                }

                else -> {
                    toast(msg)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a non-null fileList Wrapper is used; a cancelled or empty return
            // keeps the current list.
            val wrapper = data?.getSerializableExtra("fileList") as Wrapper?
            if (wrapper != null) {
                // The wrapper's data is cast unchecked to a list of UploadFile.
                val bean = wrapper.data as MutableList<UploadFile>
                if (requestCode == REQUEST_CODE_OTHER) {
                    // The returned list replaces the stored files, an empty one included.
                    attachInfo.otherAttachList.clear()
                    attachInfo.otherAttachList.addAll(bean)
                    showFileInfo(bean.size)
                }
            }
        }
    }

    /**
     * A positive count shows the check icon and a label such as 附件(3个) for 3 files. Zero hides the
     * icon and restores the monitor_hint_0027 string.
     */
    private fun showFileInfo(size: Int) {
        if (size > 0) {
            mBinding.ivFileSelected.visibility = View.VISIBLE
            mBinding.tvMaterialsList.text = "附件(${size}个)"
        } else {
            mBinding.ivFileSelected.visibility = View.GONE
            mBinding.tvMaterialsList.text = resources.getString(R.string.monitor_hint_0027)
        }
    }
}
