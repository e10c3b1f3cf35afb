/*
 * Shows the attachment list passed in the launching intent and lets the user preview its entries.
 * When editing is allowed, it also lets the user add local images or files, rename them, delete
 * them and upload them. Entries from the backend have a server id and a fileUrl. Picks added here
 * get id 0 and a local uriPath until uploadFile replaces them with the records the server returns.
 * Rename and delete go through FileViewModel for server entries and change only the list or the
 * disk for local ones. The updated list goes back to the caller under SEND_DATA, either on back
 * press or after a successful upload.
 */
package com.obleren.contactspace.ui.project.file

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaScannerConnection
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityFileListBinding
import com.obleren.contactspace.entity.OnFileReasonListener
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.file.adapter.FileAdapter
import com.obleren.contactspace.ui.project.vm.FileViewModel
import com.obleren.contactspace.util.FileUtils
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.BottomChoosePopup
import com.obleren.contactspace.view.BottomFilePopup
import com.obleren.contactspace.view.FileRenamePopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp
import java.io.File

class FileListActivity : BaseActivity<ActivityFileListBinding>() {

    /**
     * Backing list for the adapter, changed in place by rename, delete and upload and sent back as
     * the result. It is assigned in initViews, so initViews must run before initRecyclerView reads
     * it.
     */
    lateinit var fileList: MutableList<UploadFile>

    lateinit var adapter: FileAdapter

    /**
     * False by default, so the add and upload buttons stay hidden unless the caller asks for
     * editing.
     */
    private val canEdit by lazy { intent.getBooleanExtra("canEdit", false) }

    /**
     * A missing extra becomes the text "null" through toString(). The value is stamped on every
     * entry just before upload.
     */
    private val fileModule by lazy { intent.getStringExtra("fileModule").toString() }

    /**
     * Read only to build the FileAdapter.
     */
    private val uploadType by lazy { intent.getIntExtra("uploadType", 0) }

    val viewModel: FileViewModel by lazy {
        ViewModelProvider(this).get(FileViewModel::class.java)
    }

    /**
     * Type names that canOpen accepts for preview. They are in the same folded form that
     * onActivityResult writes into fileType, such as "excel" for .xlsx.
     */
    private val openFileType = arrayOf("jpg", "pdf", "doc", "excel", "ppt", "mp4", "mp3", "zip")

    companion object {

        // Starts the list for a result. The list travels as a Serializable Wrapper under SEND_DATA
        // and comes back the same way to the caller's onActivityResult with requestCode.
        fun start(
            context: Activity,
            pathList: List<UploadFile>,
            requestCode: Int = 0,
            fileModule: String = "",
            canEdit: Boolean = false,
            isCanDelete: Boolean = false,
            uploadType: Int = 0
        ) {
            val intent = Intent(context, FileListActivity::class.java)
            intent.putExtra(SEND_DATA, Wrapper(pathList))
            intent.putExtra("fileModule", fileModule)
            intent.putExtra("canEdit", canEdit)
            intent.putExtra("isCanDelete", isCanDelete)
            intent.putExtra("uploadType", uploadType)
            intent.putExtra("requestCode", requestCode)
            context.startActivityForResult(intent, requestCode)
        }

        const val SEND_DATA = "fileList"

        // Request codes for the Matisse picker and FileBrowserActivity; onActivityResult branches
        // on them.
        const val REQUEST_CODE_SELECT_IMAGE = 257
        const val REQUEST_CODE_SELECT_FILE = 258
    }

    /**
     * The order matters: initViews fills fileList, initRecyclerView builds the adapter on it, and
     * initListener registers the adapter's listeners. Reordering them would touch an uninitialised
     * lateinit.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        initViews()
        initRecyclerView()
        initListener()
    }

    private fun initViews() {
        // A missing extra yields an empty list instead of failing. The cast expects the Wrapper to
        // hold a mutable list of UploadFile.
        fileList = intent.getSerializableExtra(SEND_DATA)?.let {
            (it as Wrapper).data as MutableList<UploadFile>
        } ?: mutableListOf()
            if (fileList.isEmpty()) {
            mBinding.tvNoContent.visibility = View.VISIBLE
        } else {
            mBinding.tvNoContent.visibility = View.GONE
        }
        // Only adding and uploading are gated by canEdit here; the rename and delete popup from
        // the item child click is not.
        if (canEdit) {
            mBinding.btnAdd.visibility = View.VISIBLE
            mBinding.btnUploadFile.visibility = View.VISIBLE
        } else {
            mBinding.btnAdd.visibility = View.GONE
            mBinding.btnUploadFile.visibility = View.GONE
        }
    }

    private fun selectFile() {
        val intent = Intent(this, FileBrowserActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FileAdapter(fileList, uploadType)
        mBinding.recyclerView.adapter = adapter
    }

    private fun initListener() {
        mBinding.toolbar.setCustomBackListener {
            onBackPressed()
        }
        mBinding.btnAdd.setOnClickListener {
            // Position 0 is the image option, which needs camera and storage. Position 1 is the
            // file browser, which needs storage only.
            XPopup.Builder(this).asCustom(BottomChoosePopup(this, "选择图片", "选择文件", object : OnSelectListener {
                override fun onSelect(position: Int) {
                    when (position) {
                        0 -> {
                            getCameraPermission()
                        }
                        1 -> {
                            getFilePermission()
                        }
                    }
                }
            })).show()
        }
        mBinding.btnUploadFile.setOnClickListener {
            uploadFile()
        }
        // A tap previews only types that canOpen accepts. Server entries with a non-empty fileUrl
        // open from the URL or are first downloaded. Local entries open from uriPath.
        adapter.setOnItemClickListener { adapter, _, position ->
            val fileName = fileList[position]
            if (canOpen(fileName)) {
                when (StringUtils.getFileType(fileName)) {
                    "doc", "ppt", "excel" -> {
                        if (fileName.fileUrl.isNotEmpty()) {
                            // A null result means originalName has no usable base name, so no
                            // download starts.
                            val downloadPath = localDownloadPath(fileName.originalName)
                            if (downloadPath == null) {
                                toast("下载失败")
                                return@setOnItemClickListener
                            }
                            showLoading()
                            // RxLife ties the download to this activity's lifecycle and posts both
                            // callbacks on the main thread, so hideLoading and the next screen run
                            // on the UI thread.
                            RxHttp.get(fileName.fileUrl)
                                .asDownload(downloadPath)
                                .`as`(RxLife.asOnMain(this))
                                .subscribe({
                                    hideLoading()
                                    // The downloaded path is stored on the entry so that
                                    // ShowFileActivity receives a local file.
                                    fileName.uriPath = it
                                    ShowFileActivity.start(this, fileName.uriPath)
                                }, {
                                    hideLoading()
                                    toast("下载失败")
                                })
                        } else {
                            ShowFileActivity.start(this, fileName.uriPath)
                        }
                    }
                    "jpg", "png" -> {
                        // Images and media play straight from the URL when one exists. The last
                        // argument is false for a URL and true for a local uriPath.
                        if (fileName.fileUrl.isNotBlank()) {
                            // 跳转到图片预览界面
                            ShowImageActivity.start(this, fileName.fileUrl, false)
                        } else {
                            ShowImageActivity.start(this, fileName.uriPath, true)
                        }
                    }
                    "mp4", "mp3" -> {
                        if (fileName.fileUrl.isNotBlank()) {
                            // 跳转到音视频播放界面
                            ShowVideoActivity.start(this, fileName.fileUrl, false)
                        } else {
                            ShowVideoActivity.start(this, fileName.uriPath, true)
                        }
                    }
                    "pdf" -> {
                        // Same download-then-open flow as the office types, but the result opens
                        // in PdfFileActivity under the "filePath" extra.
                        if (fileName.fileUrl.isNotEmpty()) {
                            val downloadPath = localDownloadPath(fileName.originalName)
                            if (downloadPath == null) {
                                toast("下载失败")
                                return@setOnItemClickListener
                            }
                            showLoading()
                            RxHttp.get(fileName.fileUrl)
                                .asDownload(downloadPath)
                                .`as`(RxLife.asOnMain(this))
                                .subscribe({
                                    hideLoading()
                                    fileName.uriPath = it
                                    startActivity<PdfFileActivity>("filePath" to fileName.uriPath)
                                }, {
                                    hideLoading()
                                    toast("下载失败")
                                })
                        } else {
                            startActivity<PdfFileActivity>("filePath" to fileName.uriPath)
                        }
                    }
                    else -> {
                        toast("暂不支持该格式，请使用其他应用打开")
                    }
                }
            }
        }
        // Popup index 0 renames the entry at the tapped position; any other index deletes it.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            XPopup.Builder(this).asCustom(BottomFilePopup(this, object : OnSelectListener{
                override fun onSelect(index: Int) {
                    when(index) {
                        0 -> {
                            renameFile(position)
                        }
                        else -> {
                            deleteFile(position)
                        }
                    }
                }
            })).show()
        }
    }

    /**
     * The AndPermission runtime request opens the file browser only when storage is granted;
     * otherwise a toast asks the user to enable it.
     */
    fun getFilePermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .onGranted {
                selectFile()
            }
            .onDenied {
                toast("请打开权限后使用")
            }.start()
    }

    /**
     * Storage and camera are requested together because the Matisse picker also offers in-picker
     * capture.
     */
    fun getCameraPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
            .onGranted {
                takePhoto()
            }
            .onDenied {
                toast("请打开权限后使用")
            }.start()
    }

    /**
     * The popup is pre-filled with the name up to its first dot, so "plan.v2.pdf" shows as "plan".
     */
    fun renameFile(position: Int) {
        var fileName = fileList[position].originalName
        var index = fileList[position].originalName.indexOf(".")
        if (index < 0) index = fileName.length
        fileName = fileName.substring(0, index)
        XPopup.Builder(this).asCustom(FileRenamePopup(this, fileName, object : OnFileReasonListener{
            override fun onReason(reason: String) {
                // Server entries are renamed through the backend, and the typed text becomes
                // originalName as entered. The project, acceptance and emergency detail screens
                // are then flagged to reload.
                if (fileList[position].fileUrl.isNotBlank()) {
                    viewModel.renameFile(fileList[position].id.toString(), reason, {
                        fileList[position].originalName = "$reason"
                        adapter.notifyDataSetChanged()
                        ProjectDetailActivity.setNeedRefresh(true)
                        AcceptanceDetailActivity.setNeedRefresh(true)
                        EmergencyDetailActivity.setNeedRefresh(true)
                    }, { code, msg ->
                        if (code == 1001) {
                            // Error code 1001 is treated as an expired login: stored user data is
                            // cleared, chat is logged out and the app returns to MainActivity. Any
                            // other code just shows the message.
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@FileListActivity,false)
                        } else {
                            toast(msg.toString())
                        }
                    })
                } else {
                    // Local entries are renamed on disk. If renameTo fails, the list entry keeps
                    // its old name and path.
                    val oldFile = File(fileList[position].uriPath)
                    index = fileList[position].uriPath.lastIndexOf("/") + 1
                    // The new path keeps the old directory and the old file's extension. For
                    // example, "/a/b/old.pdf" renamed to "new" gives
                    // "/a/b/new.pdf".
                    val newPath = fileList[position].uriPath.substring(0, index) + "$reason" + "." + oldFile.extension
                    val newFile = File(newPath)
                    if (!oldFile.renameTo(newFile)) {
                        toast("重命名失败")
                        return
                    }
                    // Here originalName gets the new file name with its extension, unlike the
                    // server branch, which stores the typed text only.
                    fileList[position].originalName = newFile.name
                    fileList[position].uriPath = newFile.absolutePath
                    adapter.notifyDataSetChanged()
                    // Asks the media scanner to index the file under its new path.
                    MediaScannerConnection.scanFile(this@FileListActivity, arrayOf(newFile.absolutePath), null, null)
                }
            }
        })).show()
    }

    /**
     * Server entries are removed from the list only after the user confirms and the backend
     * reports success; failures use the same 1001 handling as rename.
     */
    private fun deleteFile(position: Int) {
        if (fileList[position].fileUrl.isNotBlank()) {
            XPopup.Builder(this).asConfirm("删除文件", "删除后文件无法恢复您确定要删除文件吗？", "取消", "确定",
                {
                    viewModel.deleteFile(fileList[position].id.toString(), {
                        // Removal uses the position captured when the item was tapped.
                        fileList.removeAt(position)
                        adapter.notifyDataSetChanged()
                        if (fileList.isEmpty()) {
                            mBinding.tvNoContent.visibility = View.VISIBLE
                        } else {
                            mBinding.tvNoContent.visibility = View.GONE
                        }
                    }, { code, msg ->
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@FileListActivity,false)
                        } else {
                            toast(msg.toString())
                        }
                    })
                }, null, false).show()
        } else {
            // Local entries are dropped from the list without confirmation, and the file on disk
            // is left in place.
            if (fileList.isEmpty()) {
                mBinding.tvNoContent.visibility = View.VISIBLE
            } else {
                mBinding.tvNoContent.visibility = View.GONE
                fileList.removeAt(position)
                adapter.notifyDataSetChanged()
                if (fileList.isEmpty()) {
                    mBinding.tvNoContent.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        // Only entries with a non-zero id, meaning records known to the server, go back to the
        // caller; local picks not yet uploaded are dropped. The launching intent is reused as the
        // result intent.
        val newFileList = mutableListOf<UploadFile>()
        fileList.forEach {
            if (it.id != 0L) newFileList.add(it)
        }
        intent.putExtra(SEND_DATA, Wrapper(newFileList))
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Matisse shows up to 9 JPEG or PNG images and a camera option, sharing captured photos
     * through the given FileProvider authority. The picks return under REQUEST_CODE_SELECT_IMAGE.
     */
    private fun takePhoto() {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG), false)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.obleren.contactspace.fileProvider")
            )
            .maxSelectable(9)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_CODE_SELECT_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Nothing is added unless the result is RESULT_OK, so a cancelled picker leaves the list
        // as it was.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_IMAGE -> {
                    val pathList = Matisse.obtainPathResult(data!!)
                    if (pathList.isNotEmpty()) {
                        pathList.forEach {
                            // Id 0 marks a local entry that is not yet uploaded. fileType and
                            // fileSize are read from the UploadFile built on the path.
                            val file = UploadFile(0, it, "")
                            if (!Constant.SUPPORT_FILE_TYPE.contains(file.fileType)) {
                                toast("不支持的文件格式")
                            } else if (file.fileSize > 1024 * 1024 * 50) {
                                // Files above 1024 * 1024 * 50 = 52,428,800 bytes are rejected one
                                // by one, while the other picks are still added.
                                toast("文件大小不能大于50MB")
                            } else {
                                // Extensions are folded into the names the preview code uses:
                                // "jpeg" and "png" become "jpg", "xlsx" becomes "excel", and
                                // anything unlisted becomes "file".
                                file.fileType = when (file.fileType) {
                                    "jpg", "jpeg", "png" -> "jpg"
                                    "pdf" -> "pdf"
                                    "doc", "docx" -> "doc"
                                    "xls", "xlsx" -> "excel"
                                    "ppt", "pptx" -> "ppt"
                                    "mp4" -> "mp4"
                                    "mp3" -> "mp3"
                                    "zip" -> "zip"
                                    else -> "file"
                                }
                                adapter.addData(file)
                            }
                        }
                    }
                }
                // Paths from FileBrowserActivity skip the type and size checks done for images. On
                // this path the only size check is FileUtils.checkFileSize in uploadFile.
                REQUEST_CODE_SELECT_FILE -> {
                    val pathList = data?.getStringArrayListExtra("EXTRA_DATA_PATH")
                    if (pathList != null && pathList.isNotEmpty()) {
                        pathList.forEach {
                            val file = UploadFile(0, it, "")
                            file.fileType = when (file.fileType) {
                                "jpg", "jpeg", "png" -> "jpg"
                                "pdf" -> "pdf"
                                "doc", "docx" -> "doc"
                                "xls", "xlsx" -> "excel"
                                "ppt", "pptx" -> "ppt"
                                "mp4" -> "mp4"
                                "mp3" -> "mp3"
                                "zip" -> "zip"
                                else -> "file"
                            }
                            adapter.addData(file)
                        }
                    }
                }
            }
            // Hides the empty-state text once fileList holds anything.
            if (fileList.isNotEmpty()) {
                mBinding.tvNoContent.visibility = View.GONE
            }
        }
    }

    private fun uploadFile() {
        // Entries with a uriPath are the local ones waiting for upload. They stay in fileList
        // and are replaced by the server's returned records on success.
        if (fileList.isNotEmpty()) {
            val uploadList = mutableListOf<UploadFile>()
            fileList.forEach {
                // A non-empty uriPath is what selects an entry for sending.
                if (it.uriPath.isNotEmpty()) {
                    uploadList.add(it)
                }
            }
            if (uploadList.isNotEmpty()) {
                showLoading()
                uploadList.forEach {
                    // Each entry is tagged with the module from the launching intent before it is
                    // sent.
                    it.fileModule = fileModule
                }
                if (FileUtils.checkFileSize(uploadList)) {
                    viewModel.uploadFiles(this, uploadList, {
                        // Success needs a non-empty reply in which every record has a non-zero id.
                        // For example, two files coming back as two records with ids 5 and 6
                        // counts as success. Any record with id 0 is reported as a failure, and
                        // fileList is left as it was.
                        if (it.isNotEmpty() && it.all { file -> file.id != 0L}) {
                            hideLoading()
                            // The sent local entries are swapped for the server records. The whole
                            // list is then returned and the screen finishes, so this path does not
                            // go through onBackPressed.
                            fileList.removeAll(uploadList)
                            fileList.addAll(it)
                            toast("上传成功")
                            adapter.notifyDataSetChanged()
                            ProjectDetailActivity.setNeedRefresh(true)
                            AcceptanceDetailActivity.setNeedRefresh(true)
                            EmergencyDetailActivity.setNeedRefresh(true)
                            intent.putExtra(SEND_DATA, Wrapper(fileList))
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            hideLoading()
                            toast("上传失败")
                        }
                    }, { code, msg ->
                        hideLoading()
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this@FileListActivity,false)
                        } else {
                            toast(msg.toString())
                        }
                    })
                } else {
                    hideLoading()
                    toast("文件大小不能大于50MB")
                }
            } else {
                toast("请先添加需要上传的文件")
            }
        } else {
            toast("文件列表为空")
        }
    }

    /**
     * Keeps only the last path segment of name and rejects empty, "." and "..". It also returns
     * null when the canonical parent of the result is not Constant.localPath. For example,
     * "docs/a.pdf" gives Constant.localPath + "/a.pdf".
     */
    private fun localDownloadPath(name: String): String? {
        val baseName = File(name).name
        if (baseName.isEmpty() || baseName == "." || baseName == "..") return null
        val base = File(Constant.localPath).canonicalFile
        val target = File(base, baseName).canonicalFile
        if (target.parentFile != base) return null
        return Constant.localPath + "/" + baseName
    }

    /**
     * Shows the unsupported-format toast itself when it returns false, so the click handler simply
     * does nothing for that entry.
     */
    private fun canOpen(data: UploadFile): Boolean {
        return if (openFileType.contains(StringUtils.getFileType(data))) {
            true
        } else {
            toast("暂不支持预览的文件格式")
            false
        }
    }
}
