/*
 * Lets the user build a list of files for one record, upload them, and then submit the list as a
 * draft contract, a report or a task manuscript, depending on the type given at launch. Callers
 * launch it through the companion start method, which packs the initial list, edit flag, type and
 * id into the intent; init rebuilds the list from that intent and hands the same list instance to
 * FileAdapter. Files come in from the image picker or the file browser and pass type and size
 * checks in onActivityResult. Tapping a row previews it, downloading documents into a local folder
 * first when needed. Long-pressing a row that has a server path asks the view model to delete it.
 */
package com.obleren.contactspace.ui.environment.filelist

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.file.browser.FileBrowserActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.request.Wrapper
import com.obleren.contactspace.databinding.ActivityFileUploadBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.filelist.adapter.FileAdapter
import com.obleren.contactspace.ui.environment.filelist.vm.UploadFileViewModel
import com.obleren.contactspace.ui.environment.manager.ReportListActivity
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.EnumSet
import org.jetbrains.anko.alert
import rxhttp.wrapper.param.RxHttp

/**
 * The layout id is a constructor parameter with a default, and getLayout returns it to
 * BaseActivity, so the screen uses activity_file_upload unless another value is passed in.
 */
class FileUploadActivity(private val layout: Int = R.layout.activity_file_upload) :
    BaseActivity<ActivityFileUploadBinding>() {

    companion object {

        /**
         * Intent key for the initial file list, which is stored as a Wrapper and read back in
         * init.
         */
        const val SEND_DATA = "fileList"

        const val TYPE_DRAFT = 272

        const val TYPE_REPORT = 544

        /**
         * This type has no branch of its own: in init and uploadFile it falls into the else
         * branches, which give the task-manuscript title and call submitTaskReport.
         */
        const val TYPE_REPORT_BOOK = 816

        /**
         * Starts the screen for a result. The request code defaults to REQUEST_CODE_FILE_LIST
         * (259), and canEdit defaults to false.
         */
        fun start(
            context: Activity,
            pathList: List<UploadFile>,
            type: Int,
            id: String,
            requestCode: Int = REQUEST_CODE_FILE_LIST,
            canEdit: Boolean = false
        ) {
            val intent = Intent(context, FileUploadActivity::class.java)
            // The list is wrapped rather than put directly, and init casts the extra back to
            // Wrapper<UploadFile>, so both sides must use the same wrapper type.
            intent.putExtra(SEND_DATA, Wrapper(pathList))
            intent.putExtra("canEdit", canEdit)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            context.startActivityForResult(intent, requestCode)
        }

        const val REQUEST_CODE_SELECT_IMAGE = 257

        const val REQUEST_CODE_SELECT_FILE = 258

        const val REQUEST_CODE_FILE_LIST = 259
    }

    /**
     * The lazy values read the intent the first time they are used. A missing "type" extra counts
     * as TYPE_DRAFT, and a missing "id" gives null.
     */
    private val canEdit by lazy { intent.getBooleanExtra("canEdit", false) }

    private val type by lazy { intent.getIntExtra("type", TYPE_DRAFT) }

    private val id by lazy { intent.getStringExtra("id") }

    val viewModel by lazy { ViewModelProviders.of(this).get(UploadFileViewModel::class.java) }

    /**
     * Assigned in init before initRecyclerView runs. The adapter, the click handlers, deletion and
     * the upload calls all work on this one list instance.
     */
    private lateinit var fileList: MutableList<UploadFile>

    private lateinit var adapter: FileAdapter

    /**
     * Created again by each showProgressDialog call. Every dismiss call in this class comes after
     * showProgressDialog has run on the same path, so the lateinit is set by the time it is read.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Whitelist used by canOpen. The entries are the normalized names produced in
     * onActivityResult, such as "excel" rather than "xlsx", so a raw extension that is not
     * normalized will not match.
     */
    val openFileType = arrayOf("jpg", "pdf", "doc", "txt", "excel", "ppt", "mp4", "mp3")

    override fun getLayout() = layout

    override fun init() {
        // A missing extra gives a fresh empty list, so the later code never has to handle a null
        // list.
        fileList = (intent.getSerializableExtra(SEND_DATA) as Wrapper<UploadFile>?)?.data ?: mutableListOf()
        initViews()
        initRecyclerView()
        checkPermission()

        when (type) {
            TYPE_DRAFT -> {
                mBinding.tvTitle.text = "上传草拟合同"
            }
            TYPE_REPORT -> {
                mBinding.tvTitle.text = "上传报告"

                mBinding.btnUploadReport.text = "上传报告"
            }
            else -> {
                mBinding.tvTitle.text = "上传任务文稿"

                mBinding.btnUploadReport.text = "上传任务文稿"
            }
        }
    }

    private fun initViews() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnAdd.setOnClickListener {
            AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted {
                    alert {
                        title = "操作选择"
                        items(listOf("选择图片", "选择文件")) { _, position ->
                            if (position == 0) {
                                takePhoto()
                            } else {
                                selectFile()
                            }
                        }
                    }.show()
                }
                .onDenied {
                    toast("请打开权限后使用")
                }
                .start()
        }
        // Only one of the two upload buttons is made visible for each type, and both call the same
        // uploadFile.
        if (type == TYPE_DRAFT) {
            mBinding.btnUploadDraft.visibility = View.VISIBLE
            mBinding.btnUploadDraft.setOnClickListener {
                uploadFile()
            }
        } else {
            mBinding.btnUploadReport.visibility = View.VISIBLE
            mBinding.btnUploadReport.setOnClickListener {
                uploadFile()
            }
        }
    }

    fun selectFile() {
        FileBrowserActivity.startActivityForResult(this, REQUEST_CODE_SELECT_FILE)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        adapter = FileAdapter(fileList, canEdit)
        mBinding.recyclerView.adapter = adapter
        // Rows whose type fails canOpen stop here after a toast. For the types that pass, a
        // non-blank local path wins and the server URI is the fallback.
        adapter.setOnItemClickListener { _, _, position ->
            val file = fileList[position]
            if (!canOpen(file)) return@setOnItemClickListener
            when (file.fileType) {
                "jpg" -> {
                    if (file.path.isNotBlank()) {
                        ShowImageActivity.start(this, file.path)
                    } else {
                        // The remote address is BASE_URL followed directly by uriPath, with no
                        // separator added, so uriPath must carry its own leading slash if BASE_URL
                        // lacks one.
                        ShowImageActivity.start(this, Constant.BASE_URL + file.uriPath)
                    }
                }
                "mp4", "mp3" -> {
                    if (file.path.isNotBlank()) {
                        ShowVideoActivity.start(this, file.path)
                    } else {
                        ShowVideoActivity.start(this, Constant.BASE_URL + file.uriPath)
                    }
                }
                "pdf", "doc", "txt", "excel", "ppt" -> {
                    // A blank path means the document exists only on the server. It is cached
                    // under Constant.localPath as "<id>_<originalName>"; for example, id 12 with
                    // the name report.pdf becomes "12_report.pdf".
                    if (file.path.isBlank()) {
                        val files = File(Constant.localPath)
                        if (!files.exists()) {
                            files.mkdir()
                        }
                        val localName = "${file.id}_${file.originalName}"
                        // Rejects a cache name that would resolve outside the cache folder, for
                        // example when originalName contains "../", before anything is read or
                        // written.
                        if (!isInsideFolder(files, localName)) {
                            toast("下载失败")
                            return@setOnItemClickListener
                        }
                        // Reuse a previously downloaded copy if one exists
                        files.listFiles()?.forEach {
                            if (it.name == localName) {
                                // Storing the local path on the item means the next tap takes the
                                // else branch and opens the file straight away.
                                file.path = "${Constant.localPath}/$localName"
                                ShowFileActivity.start(this, file.path)
                                return@setOnItemClickListener
                            }
                        }
                        showProgressDialog()
                        progressDialog.setMessage("正在下载文件，请稍后")
                        // RxLife.asOnMain delivers the result on the main thread and ties the
                        // subscription to this activity's lifecycle. The download handler's
                        // argument is the saved path, which becomes the item's path.
                        RxHttp.get("${Constant.BASE_URL}${file.uriPath}")
                            .asDownload("${Constant.localPath}/$localName")
                            .`as`(RxLife.asOnMain(this))
                            .subscribe({
                                progressDialog.dismiss()
                                file.path = it
                                ShowFileActivity.start(this, file.path)
                            }, {
                                progressDialog.dismiss()
                                toast("下载失败")
                            })
                    } else {
                        ShowFileActivity.start(this, file.path)
                    }
                }
            }
        }
        // Only rows with a non-blank uriPath, meaning files already on the server, offer deletion;
        // the listener returns true in every case, so the long press is always consumed. Inside
        // the confirm callback, position is the index captured when the press happened.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (fileList[position].uriPath.isNotBlank()) {
                XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onBackPressed(): Boolean {
                            return false
                        }
                    })
                    .asConfirm(
                        "提示",
                        "确定要删除\"${fileList[position].originalName}\"这个文件？",
                        "取消",
                        "确定",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                viewModel.deleteFile(fileList[position].id, {
                                    // Removing from fileList works on the adapter's own list,
                                    // because the adapter was built with this same instance.
                                    // notifyDataSetChanged then redraws it.
                                    fileList.removeAt(position)
                                    adapter.notifyDataSetChanged()

                                    ProjectDetailActivity.needRefresh = true
                                }, { code, msg ->
                                    if (code == 1001) {
                                        toast("登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        MainActivity.logout(this@FileUploadActivity, false)
                                    } else {
                                        toast(msg)
                                    }
                                })
                            }

                        }, null, false
                    )
                    .show()
            }
            true
        }
        adapter.deleteListener = (object : FileAdapter.OnDeleteListener {
            override fun onDelete() {

            }
        })
    }

    /**
     * Asks for storage and camera permission as soon as the screen opens. Only a denial produces
     * feedback, as a toast.
     */
    private fun checkPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
            .onGranted {

            }
            .onDenied {
                toast("请打开权限后使用")
            }
            .start()
    }

    /**
     * Opens the Matisse picker for JPEG, PNG and BMP images, with up to 9 selections and in-app
     * capture through the app's file provider. Results return under REQUEST_CODE_SELECT_IMAGE.
     */
    fun takePhoto() {
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.obleren.contactspace.fileProvider"
                )
            )
            .maxSelectable(9)
            .gridExpectedSize(
                resources.getDimensionPixelSize(R.dimen.grid_expected_size)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_SELECT_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. For image results, data is dereferenced with
        // !!, which relies on Matisse always returning an intent with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_IMAGE -> {
                    val pathList = Matisse.obtainPathResult(data!!)
                    if (pathList.isNotEmpty()) {
                        pathList.forEach {
                            val file = UploadFile("", it, "")
                            // Each picked path is checked separately, so a bad file gets its own
                            // toast and the rest of the batch is still added.
                            if (file.fileType !in Constant.SUPPORT_FILE_TYPE) {
                                toast("不支持的文件格式")
                            } else if (file.fileSize > 50.times(1024).times(1024)) {
                                toast("文件大小不能大于50MB")
                            } else {
                                // Normalizes extensions to the names used for preview and display.
                                // For example, "png" and "jpeg" become "jpg", "xlsx" and "xls"
                                // become "excel", and any unlisted supported type becomes "file",
                                // which canOpen will then refuse to preview.
                                file.fileType = when (file.fileType) {
                                    "png" -> "jpg"
                                    "jpeg" -> "jpg"
                                    "docx" -> "doc"
                                    "doc" -> "doc"
                                    "pptx" -> "ppt"
                                    "ppt" -> "ppt"
                                    "xlsx" -> "excel"
                                    "xls" -> "excel"
                                    "txt" -> "txt"
                                    "pdf" -> "pdf"
                                    "jpg" -> "jpg"
                                    "rar" -> "rar"
                                    "zip" -> "zip"
                                    "mp3" -> "mp3"
                                    "mp4" -> "mp4"
                                    else -> "file"
                                }
                                adapter.addData(file)
                            }
                        }
                    }
                }
                REQUEST_CODE_SELECT_FILE -> {
                    // The file browser returns a single path under the "EXTRA_DATA_PATH" extra. A
                    // null path adds nothing and shows no message.
                    val path = data?.getStringExtra("EXTRA_DATA_PATH")
                    if (path != null) {
                        val file = UploadFile("", path, "")
                        if (file.fileType !in Constant.SUPPORT_FILE_TYPE) {
                            toast("不支持的文件格式")
                        } else if (file.fileSize > 50.times(1024).times(1024)) {
                            toast("文件大小不能大于50MB")
                        } else {
                            file.fileType = when (file.fileType) {
                                "png" -> "jpg"
                                "jpeg" -> "jpg"
                                "docx" -> "doc"
                                "doc" -> "doc"
                                "pptx" -> "ppt"
                                "ppt" -> "ppt"
                                "xlsx" -> "excel"
                                "xls" -> "excel"
                                "txt" -> "txt"
                                "pdf" -> "pdf"
                                "jpg" -> "jpg"
                                "rar" -> "rar"
                                "zip" -> "zip"
                                "mp3" -> "mp3"
                                "mp4" -> "mp4"
                                else -> "file"
                            }
                            adapter.addData(file)
                        }
                    }
                }
            }
        }
    }

    private fun uploadFile() {
        // An empty list never reaches the view model; it only produces a toast.
        if (fileList.isNotEmpty()) {
            showProgressDialog()
            // Three callbacks are passed: a per-file progress callback that relabels the dialog
            // with each file's name, a success callback, and a failure callback with a message.
            // The submit step is chosen by type only after every upload has succeeded.
            viewModel.uploadFiles(fileList, {
                progressDialog.setMessage("正在上传${it.originalName}")
            }, {
                progressDialog.dismiss()
                // The list is redrawn before submitting, because the items may have changed during
                // the upload.
                adapter.notifyDataSetChanged()
                if (type == TYPE_DRAFT) {
                    submitDraft()
                } else if (type == TYPE_REPORT) {
                    submitReport()
                } else {
                    submitTaskReport()
                }
            }, {
                progressDialog.dismiss()
                toast(it)
            })
        } else {
            toast("文件列表为空")
        }
    }

    private fun submitTaskReport() {
        viewModel.updateTaskReport(id, fileList, {
            toast("文稿上传成功")

            // After success this sets the needRefresh flags on the project detail and environment
            // main screens, then closes this screen. submitReport also sets the flag on the report
            // list screen.
            ProjectDetailActivity.needRefresh = true

            EnvironmentMainActivity.needRefresh = true

            finish()
        }, { code, msg ->
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@FileUploadActivity, false)
            } else {
                toast(msg)
            }
        })
    }

    private fun submitDraft() {
        // The draft submission passes a fixed amount of 0.0 together with the id and the file
        // list.
        viewModel.uploadDraft(id, fileList, 0.0, {
            toast("草拟合同上传成功")

            ProjectDetailActivity.needRefresh = true

            EnvironmentMainActivity.needRefresh = true

            finish()
        }, { code, msg ->
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@FileUploadActivity, false)
            } else {
                toast(msg)
            }
        })
    }

    private fun submitReport() {
        viewModel.uploadReport(id, fileList, {
            toast("报告上传成功")

            ProjectDetailActivity.needRefresh = true

            EnvironmentMainActivity.needRefresh = true

            ReportListActivity.needRefresh = true

            finish()
        }, { code, msg ->
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this@FileUploadActivity, false)
            } else {
                toast(msg)
            }
        })
    }

    /**
     * The dialog is indeterminate and cannot be cancelled, so it stays up until a success or
     * failure callback dismisses it.
     */
    fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    private fun isInsideFolder(folder: File, name: String): Boolean {
        val base = folder.canonicalFile
        val target = File(base, name).canonicalFile
        // The separator appended to the base path means a sibling folder whose name merely begins
        // with the same text does not count as inside. With base /data/cache, the path
        // /data/cache2/x fails the check, while /data/cache/12_a.pdf passes.
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Returns false and shows a toast for any file type not in openFileType. Callers stop without
     * opening anything.
     */
    fun canOpen(file: UploadFile): Boolean {
        return if (file.fileType !in openFileType) {
            toast("暂不支持预览的文件格式")
            false
        } else {
            true
        }
    }
}
