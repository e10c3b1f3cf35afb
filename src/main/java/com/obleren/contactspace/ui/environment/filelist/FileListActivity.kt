/*
 * Shows a list of attachments passed in through the launching intent, lets the user preview, add,
 * delete and upload them, and hands the list back to the caller as the activity result. Callers
 * open it through start, which packs the list and the canEdit, isAdd, isCanDelete and projectId
 * flags into extras; init unpacks the list, then sets up the buttons, the RecyclerView and a
 * permission request. Files picked through the image picker or the file browser come back in
 * onActivityResult, where they are checked for type and size, then added to the adapter and
 * addFileList. Uploads go through FileViewModel and, on success, return fileList under SEND_DATA
 * and finish. Previews open ShowImageActivity, ShowVideoActivity or ShowFileActivity, and
 * documents are downloaded into Constant.localPath first when needed.
 */
package com.obleren.contactspace.ui.environment.filelist

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.file.browser.FileBrowserActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.request.Wrapper
import com.obleren.contactspace.data.api.file.response.UploadAttachment
import com.obleren.contactspace.databinding.ActivityFileListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.filelist.adapter.FileAdapter
import com.obleren.contactspace.ui.environment.filelist.vm.FileViewModel
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.functions.Consumer
import org.jetbrains.anko.alert
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.util.EnumSet

/**
 * layout defaults to the file-list layout and is only read back by getLayout; because every
 * parameter has a default, a no-argument constructor exists for the platform to create the
 * activity.
 */
class FileListActivity(
    private val layout: Int = R.layout.activity_file_list
) : BaseActivity<ActivityFileListBinding>() {

    companion object {
        /**
         * Extra key used both for the list passed in by start and for the list returned as the
         * result.
         */
        const val SEND_DATA = "fileList"
        const val REQUEST_CODE_SELECT_IMAGE = 257
        const val REQUEST_CODE_SELECT_FILE = 258
        const val REQUEST_CODE_FILE_LIST = 259

        /**
         * Launches the screen for a result; requestCode defaults to REQUEST_CODE_FILE_LIST. The
         * list is wrapped in Wrapper so it travels as one serializable extra, which init casts
         * back.
         */
        fun start(
            context: Activity,
            pathList: List<UploadFile>,
            requestCode: Int = REQUEST_CODE_FILE_LIST,
            canEdit: Boolean = false,
            isAdd: Boolean = false,
            isCanDelete: Boolean = false,
            projectId: Int = 0
        ) {
            Intent(context, FileListActivity::class.java).apply {
                putExtra(SEND_DATA, Wrapper(pathList))
                putExtra("canEdit", canEdit)
                putExtra("isAdd", isAdd)
                putExtra("isCanDelete", isCanDelete)
                putExtra("projectId", projectId)
            }.also {
                context.startActivityForResult(it, requestCode)
            }
        }
    }

    val viewModel: FileViewModel by lazy {
        ViewModelProviders.of(this)[FileViewModel::class.java]
    }
    private lateinit var adapter: FileAdapter
    /**
     * List shown on screen and returned to the caller; long-press deletion removes from it, and
     * the placeholder checks read its size.
     */
    private lateinit var fileList: MutableList<UploadFile>
    /**
     * Holds only files picked in this session; uploadAttachment sends just these, while uploadFile
     * sends the whole fileList.
     */
    private lateinit var addFileList: MutableList<UploadFile>
    private lateinit var attachmentList: MutableList<UploadAttachment>
    /**
     * Created fresh by each showProgressDialog call; every setMessage or dismiss in this class
     * runs only after such a call, since reading it before then would throw.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Type names canOpen accepts for previewing; they match the normalised names written in
     * onActivityResult, so items typed zip, rar or file are listed but never previewed.
     */
    val openFileType = arrayOf("jpg", "pdf", "doc", "txt", "excel", "ppt", "mp4", "mp3")
    /**
     * Read lazily from the extras written by start; a missing extra falls back to false, or to 0
     * for projectId.
     */
    private val canEdit: Boolean by lazy {
        intent.getBooleanExtra("canEdit", false)
    }
    private val isAdd: Boolean by lazy {
        intent.getBooleanExtra("isAdd", false)
    }
    val isCanDelete: Boolean by lazy {
        intent.getBooleanExtra("isCanDelete", false)
    }
    private val projectId: Int by lazy {
        intent.getIntExtra("projectId", 0)
    }

    override fun getLayout(): Int {
        return layout
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun init() {
        // A missing extra gives an empty list, so the unchecked cast only runs when a Wrapper was
        // supplied under SEND_DATA.
        fileList =
            intent.getSerializableExtra(SEND_DATA)?.let { (it as Wrapper<UploadFile>).data }
                ?: mutableListOf()
        // The placeholder is shown only while the list is empty; onDelete and onActivityResult
        // change it later.
        if (fileList.isEmpty()) {
            mBinding.tvNoContent.visibility = View.VISIBLE
        } else {
            mBinding.tvNoContent.visibility = View.GONE
        }
        addFileList = mutableListOf()
        attachmentList = mutableListOf()
        initViews()
        initRecyclerView()
        // Asks for storage and camera up front; a grant does nothing here and a denial only shows
        // a toast.
        checkPermission()
    }

    private fun initViews() {
        // Back returns RESULT_OK with the current fileList even when nothing was uploaded. Because
        // it reuses the launching intent, the result also still carries the original flag extras.
        mBinding.btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                intent.putExtra(SEND_DATA, Wrapper(fileList))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        mBinding.btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Storage is requested again at click time, so a denial at startup can be
                // recovered here; only when it is granted does the choice dialog appear, where
                // item 0 opens the image picker and item 1 the file browser.
                AndPermission.with(this@FileListActivity)
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(object : Action<List<String?>?> {
                        override fun onAction(data: List<String?>?) {
                            alert {
                                title = "操作选择"
                                items(listOf("选择图片", "选择文件")) { _, i ->
                                    if (i == 0) takePhoto() else selectFile()
                                }
                            }.show()
                        }
                    })
                    .onDenied(object : Action<List<String?>?> {
                        override fun onAction(data: List<String?>?) {
                            toast(this@FileListActivity, "请打开权限后使用")
                        }
                    }).start()
            }
        })
        mBinding.btnUploadFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With isAdd only the newly picked files are uploaded; otherwise the whole list
                // is.
                if (isAdd) {
                    uploadAttachment()
                } else uploadFile()
            }
        })
        // Either canEdit or isAdd shows both add and upload; the two branches set the same
        // visibility.
        if (canEdit) {
            mBinding.btnAdd.visibility = View.VISIBLE
            mBinding.btnUploadFile.visibility = View.VISIBLE
        } else if (isAdd) {
            mBinding.btnAdd.visibility = View.VISIBLE
            mBinding.btnUploadFile.visibility = View.VISIBLE
        } else {
            mBinding.btnAdd.visibility = View.GONE
            mBinding.btnUploadFile.visibility = View.GONE
        }
    }

    fun selectFile() {
        FileBrowserActivity.startActivityForResult(this, REQUEST_CODE_SELECT_FILE)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = FileAdapter(fileList, canEdit)
        mBinding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val file = fileList[position]
                // canOpen shows its own toast for unsupported types, so returning here needs no
                // further feedback.
                if (!canOpen(file)) return
                when (file.fileType) {
                    "jpg" -> {
                        // A blank path means the file is only on the server, so the URL is
                        // BASE_URL with uriPath appended directly, with no separator added; a
                        // non-blank path is a local file opened as is.
                        if (file.path.isBlank())
                            ShowImageActivity.start(
                                this@FileListActivity,
                                "${Constant.BASE_URL}${file.uriPath}"
                            )
                        else
                            ShowImageActivity.start(this@FileListActivity, file.path)
                    }
                    "mp4", "mp3" -> {
                        // Audio and video share the video viewer and make the same server-or-local
                        // choice as images.
                        if (file.path.isBlank())
                            ShowVideoActivity.start(
                                this@FileListActivity,
                                "${Constant.BASE_URL}${file.uriPath}"
                            )
                        else
                            ShowVideoActivity.start(this@FileListActivity, file.path)
                    }
                    "doc", "pdf", "ppt", "txt", "excel" -> {
                        if (file.path.isBlank()) {
                            // Reuse an already downloaded copy when one exists in the local folder
                            val dir = File(Constant.localPath)
                            // listFiles can return null if the folder still cannot be listed; the
                            // ?. then skips the scan and the code falls through to downloading.
                            if (!dir.exists()) dir.mkdir()
                            val files = dir.listFiles()
                            files?.forEach {
                                if (it.name == file.originalName) {
                                    // Storing the local path on the item sends the next tap
                                    // straight to the final else branch, with no folder scan.
                                    file.path = "${Constant.localPath}/${file.originalName}"
                                    ShowFileActivity.start(this@FileListActivity, file.path)
                                    return
                                }
                            }
                            // Rejects an originalName whose resolved path leaves localPath before
                            // anything is written to disk.
                            if (!isInsideLocalPath("${Constant.localPath}/${file.originalName}")) {
                                toast(this@FileListActivity, "下载失败")
                                return
                            }
                            showProgressDialog()
                            progressDialog.setMessage("正在下载文件，请稍后")

                            // Downloads into a .part file. RxLife.asOnMain delivers the callbacks
                            // on the main thread and ends the subscription with this activity, so
                            // the dialog and toasts are used directly.
                            RxHttp.get("${Constant.BASE_URL}${file.uriPath}")
                                .asDownload("${Constant.localPath}/${file.originalName}.part")
                                .`as`(RxLife.asOnMain(this@FileListActivity))
                                .subscribe(Consumer<String> {
                                    progressDialog.dismiss()
                                    // The finished download only gets its real name here, so an
                                    // interrupted one never matches the lookup above.
                                    val target = File("${Constant.localPath}/${file.originalName}")
                                    // renameTo reports failure by returning false rather than
                                    // throwing, so that case gets the same toast as a download
                                    // error.
                                    if (File(it).renameTo(target)) {
                                        file.path = target.path
                                        ShowFileActivity.start(this@FileListActivity, file.path)
                                    } else toast(this@FileListActivity, "下载失败")
                                }, Consumer<Throwable> {
                                    progressDialog.dismiss()
                                    // Removes any partial file so a later tap downloads from
                                    // scratch; deleting a missing file just returns false.
                                    File("${Constant.localPath}/${file.originalName}.part").delete()
                                    toast(this@FileListActivity, "下载失败")
                                })
                        } else
                            ShowFileActivity.start(this@FileListActivity, file.path)
                    }

                }
            }
        })
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            @SuppressLint("CheckResult")
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ): Boolean {
                // Only files already stored on the server can be deleted
                if (isCanDelete && !fileList[position].uriPath.isBlank())
                    // The position captured at long-press time is reused inside the confirm and
                    // success callbacks to index fileList.
                    XPopup.Builder(this@FileListActivity).setPopupCallback(object : SimpleCallback() {
                        override fun onBackPressed(): Boolean {
                            return false
                        }
                    }).asConfirm(
                        "提示",
                        "确定要删除\"${fileList[position].originalName}\"这个文件？",
                        "取消",
                        "确定",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // On success the item is removed and the whole list rebound. On
                                // failure, code 1001 clears the stored user, logs out of chat and
                                // goes through MainActivity.logout, while any other code only
                                // shows the message.
                                viewModel.deleteFile(fileList[position].id, {
                                    fileList.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                }, { code, msg ->
                                    if (code == 1001) {
                                        toast(this@FileListActivity, "登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        MainActivity.logout(this@FileListActivity, false)
                                    } else {
                                        toast(this@FileListActivity, msg)
                                    }
                                })
                            }
                        },
                        null,
                        false
                    ).show()
                else return true
                // Both branches return true, so the long press is reported as handled in every
                // case.
                return true
            }
        })
        // Runs when the adapter reports a deletion; it only ever shows the placeholder and never
        // hides it.
        adapter.deleteListener = (object : FileAdapter.OnDeleteListener {
            override fun onDelete() {
                if (fileList.isEmpty()) {
                    mBinding.tvNoContent.visibility = View.VISIBLE
                }
            }

        })
    }

    private fun checkPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
            .onGranted(object : Action<List<String?>?> {
                // Nothing to do when granted; the add button asks for storage again before it is
                // used.
                override fun onAction(data: List<String?>?) {
                }
            })
            .onDenied(object : Action<List<String?>?> {
                override fun onAction(data: List<String?>?) {
                    toast(this@FileListActivity, "请打开权限后使用")
                }
            }).start()
    }

    fun takePhoto() {
        // Picks up to 9 JPEG, PNG or BMP images, or a camera shot saved through the app's file
        // provider; the paths come back in onActivityResult under REQUEST_CODE_SELECT_IMAGE.
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.obleren.contactspace.fileProvider"))
            .maxSelectable(9)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_SELECT_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers stop here, so the data!! below only runs for a RESULT_OK image result.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECT_IMAGE -> {
                val list = Matisse.obtainPathResult(data!!)
                list.forEach {
                    val uploadFile = UploadFile("", it, "")
                    // Type and size are checked against the raw extension before it is normalised;
                    // a file that fails is skipped alone, and the rest of the batch is still
                    // added.
                    if (!Constant.SUPPORT_FILE_TYPE.contains(uploadFile.fileType)) {
                        toast(this, "不支持的文件格式")
                        return@forEach
                    }
                    // The limit is 1024 * 1024 * 50 = 52,428,800, matching the 50MB message.
                    if (uploadFile.fileSize > (1024 * 1024 * 50)) {
                        toast(this, "文件大小不能大于50MB")
                        return@forEach
                    }
                    // Normalise the extension to the type names used for previewing
                    uploadFile.fileType = when (uploadFile.fileType) {
                        "mp3" -> "mp3"
                        "mp4" -> "mp4"
                        "png", "jpeg", "jpg" -> "jpg"
                        "docx", "doc" -> "doc"
                        "xlsx", "xls" -> "excel"
                        "pdf" -> "pdf"
                        "txt" -> "txt"
                        "pptx", "ppt" -> "ppt"
                        "zip" -> "zip"
                        "rar" -> "rar"
                        else -> "file"
                    }
                    // Each accepted file goes to the adapter for display and to addFileList for
                    // uploadAttachment; for example "report.xlsx" is now typed "excel" and
                    // previews through ShowFileActivity.
                    adapter.addData(uploadFile)
                    addFileList.add(uploadFile)
                }
            }
            REQUEST_CODE_SELECT_FILE -> {
                // The file browser returns one path under EXTRA_DATA_PATH, and a missing extra
                // adds nothing; the checks and the mapping repeat the image branch.
                data?.getStringExtra("EXTRA_DATA_PATH")?.let {
                    val uploadFile = UploadFile("", it, "")
                    if (!Constant.SUPPORT_FILE_TYPE.contains(uploadFile.fileType)) {
                        toast(this, "不支持的文件格式")
                        return@let
                    }
                    if (uploadFile.fileSize > (1024 * 1024 * 50)) {
                        toast(this, "文件大小不能大于50MB")
                        return@let
                    }
                    uploadFile.fileType = when (uploadFile.fileType) {
                        "mp3" -> "mp3"
                        "mp4" -> "mp4"
                        "png", "jpeg", "jpg" -> "jpg"
                        "docx", "doc" -> "doc"
                        "xlsx", "xls" -> "excel"
                        "pdf" -> "pdf"
                        "txt" -> "txt"
                        "pptx", "ppt" -> "ppt"
                        "zip" -> "zip"
                        "rar" -> "rar"
                        else -> "file"
                    }
                    adapter.addData(uploadFile)
                    addFileList.add(uploadFile)
                }
            }
        }
        // Hides the placeholder once anything is in the list; nothing here shows it again.
        if (fileList.isNotEmpty()) mBinding.tvNoContent.visibility =
            View.GONE
    }

    /**
     * Uploads only addFileList and, unlike uploadFile, does not stop on an empty list. On success
     * the full fileList is what goes back to the caller.
     */
    private fun uploadAttachment() {
        showProgressDialog()
        // The three lambdas are per-file progress, which shows the file's originalName, then
        // overall success, then an error message.
        viewModel.uploadFiles(addFileList, {
            progressDialog.setMessage("正在上传${it.originalName}")
        }, {
            progressDialog.dismiss()
            toast(this, "上传成功")
            adapter.notifyDataSetChanged()
            intent.putExtra(SEND_DATA, Wrapper(fileList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            progressDialog.dismiss()
            toast(this, it)
        })
    }

    private fun uploadFile() {
        // An empty list shows a toast and returns before any dialog is created.
        if (!fileList.isNotEmpty()) {
            toast(this, "文件列表为空")
            return
        }
        showProgressDialog()
        viewModel.uploadFiles(fileList, {
            progressDialog.setMessage("正在上传${it.originalName}")
        }, {
            progressDialog.dismiss()
            toast(this, "上传成功")
            adapter.notifyDataSetChanged()

            // Only this upload path sets the ProjectDetailActivity refresh flag; uploadAttachment
            // returns without it.
            ProjectDetailActivity.setNeedRefresh(true)
            Log.i("WANT", "test:"+fileList.toString())
            intent.putExtra(SEND_DATA, Wrapper(fileList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            progressDialog.dismiss()
            toast(this, it)
        })
    }

    @SuppressLint("SetTextI18n")
    fun showProgressDialog() {
        // setCancelable(false) stops the user from dismissing it, so only the success or error
        // callbacks close it.
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    private fun isInsideLocalPath(path: String): Boolean {
        // canonicalPath resolves ".." and links, and the trailing separator stops a sibling folder
        // with the same prefix from matching. With localPath /a/docs, the name "../x.pdf" resolves
        // to /a/x.pdf and fails, and "../docs2/x.pdf" gives /a/docs2/x.pdf, which fails against
        // "/a/docs/".
        val basePath = File("${Constant.localPath}/").canonicalPath.let {
            if (it.endsWith(File.separator)) it else it + File.separator
        }
        return File(path).canonicalPath.startsWith(basePath)
    }

    fun canOpen(file: UploadFile): Boolean {
        // Checks the normalised fileType; any other type shows a toast and returns false.
        return if (openFileType.contains(file.fileType)) {
            true
        } else {
            toast(this, "暂不支持预览的文件格式")
            false
        }
    }
}
