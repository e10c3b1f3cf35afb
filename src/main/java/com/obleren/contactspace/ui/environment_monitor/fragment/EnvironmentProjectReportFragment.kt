/*
 * Lists the report files held by the activity-scoped EnvironmentMonitorViewModel, downloads a file
 * when a row's child view is clicked, and previews a file when the row itself is clicked. The
 * LiveData observer refills reportList in place, and the adapter reads that same list, so both
 * click handlers index it by adapter position. Downloads go through RxHttp into Constant.localPath
 * under the file's originalName, after isPlainFileName has vetted that name. After a download the
 * saved path is written back into the UploadFile, so later clicks find the local copy.
 */
package com.obleren.contactspace.ui.environment_monitor.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.databinding.FragmentReportBinding
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.ui.project.adapter.ReportAdapter
import com.obleren.contactspace.ui.project.file.ShowFileActivity
import com.obleren.contactspace.ui.project.file.ShowImageActivity
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import java.io.File
import org.jetbrains.anko.support.v4.startActivity
import rxhttp.wrapper.param.RxHttp

class EnvironmentProjectReportFragment : BaseFragment<FragmentReportBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares the report list with that activity's
     * other users of the view model; activity!! throws if read before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!).get(EnvironmentMonitorViewModel::class.java)
    }

    /**
     * The adapter keeps this exact instance, so updates must mutate it with clear and addAll
     * rather than reassign the property.
     */
    private val reportList: MutableList<UploadFile> = mutableListOf()
    val adapter by lazy { ReportAdapter(reportList) }
    /**
     * canOpen compares the result of StringUtils.getFileType against this array, so a type missing
     * here is refused with a toast before openFile chooses a branch.
     */
    private val openFileType = arrayOf(
        "jpg", "jpeg", "png", "pdf", "doc", "excel", "ppt",
        "mp4", "mp3", "zip"
    )

    /**
     * Nothing is fetched here; rows arrive through the reportFileList observer set up in init.
     */
    override fun lazyLoad() = Unit

    override fun init() {
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!isPlainFileName(reportList[position].originalName)) {
                toast("下载失败")
                return@setOnItemChildClickListener
            }
            val rootFile = File(Constant.localPath)
            val file = File("${Constant.localPath}/${reportList[position].originalName}")
            if (!rootFile.exists()) {
                // mkdir creates only the last directory level, so the parent of Constant.localPath
                // must already exist.
                rootFile.mkdir()
            }
            // A successful download stores the saved path in uriPath, so a second click on the
            // same row lands here while the file is still on disk and skips downloading again.
            if (reportList[position].uriPath == file.absolutePath && file.exists()) {
                toast("文件已保存到${file.absoluteFile}")
                return@setOnItemChildClickListener
            }
            if (file.exists()) {
                // An older file with the same name is removed first, so the download writes a
                // fresh copy.
                file.delete()
            }
            showLoading()
            RxHttp.get("${Constant.BASE_URL}${reportList[position].uriPath}")
                .asDownload(file.absolutePath)
                .`as`(RxLife.asOnMain(activity!!))
                .subscribe({
                    hideLoading()
                    // asDownload emits the saved file path; keeping it in uriPath is what the
                    // check above compares against.
                    reportList[position].uriPath = it
                    toast("文件已保存到${file.absoluteFile}")
                    var f = File(file.absolutePath)
                    // The media scanner broadcast lets other apps index the newly saved file.
                    activity!!.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + f)
                        )
                    )
                }, {
                    hideLoading()
                    toast("下载失败")
                })
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter
        viewModel.reportFileList.observe(this, {
            reportList.clear()
            reportList.addAll(it)
            // On an empty list the adapter is not notified; only the visibility of the list and
            // the empty layout is swapped.
            if (reportList.isNotEmpty()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.emptyLayout.visibility = View.GONE
                adapter.notifyDataSetChanged()
            } else {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            openFile(reportList[position])
        }
    }

    private fun openFile(uploadFile: UploadFile) {
        if (!canOpen(uploadFile)) return
        val suffix = StringUtils.getFileType(uploadFile)
        when (suffix) {
            "jpg", "png", "jpeg" -> {
                // A non-blank fileUrl is passed with false; otherwise uriPath is passed with true.
                if (uploadFile.fileUrl.isNotBlank()) {
                    ShowImageActivity.start(activity!!, uploadFile.fileUrl, false)
                } else {
                    ShowImageActivity.start(activity!!, uploadFile.uriPath, true)
                }
            }
            "pdf" -> {
                // A non-empty fileUrl sends this branch through the local cache and a download of
                // uriPath; otherwise uriPath goes to PdfFileActivity unchanged.
                if (uploadFile.fileUrl.isNotEmpty()) {
                    if (!isPlainFileName(uploadFile.originalName)) {
                        toast("下载失败")
                        return
                    }
                    var rootFile = File(Constant.localPath)
                    if (!rootFile.exists()) {
                        rootFile.mkdir()
                    }
                    // Reuse a copy already downloaded into the local folder
                    var isExists = false
                    // listFiles returns null if the folder is not a readable directory, which
                    // leaves isExists false and forces a download.
                    rootFile.listFiles()?.let {
                        for (i in it) {
                            if (i.name == uploadFile.originalName) {
                                isExists = true
                                break
                            }
                        }
                    }
                    if (isExists) {
                        // Pointing uriPath at the cached copy means the item now refers to the
                        // local file.
                        uploadFile.uriPath = Constant.localPath + "/" + uploadFile.originalName
                        startActivity<PdfFileActivity>("filePath" to uploadFile.uriPath)
                    } else {
                        showLoading()
                        RxHttp.get("${Constant.BASE_URL}${uploadFile.uriPath}")
                            .asDownload(Constant.localPath + "/" + uploadFile.originalName)
                            .`as`(RxLife.asOnMain(this))
                            .subscribe({
                                hideLoading()
                                uploadFile.uriPath = it
                                activity!!.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://${File(uploadFile.uriPath)}")
                                    )
                                )
                                startActivity<PdfFileActivity>("filePath" to uploadFile.uriPath)
                            }, {
                                hideLoading()
                                toast("下载失败")
                            })
                    }
                } else {
                    startActivity<PdfFileActivity>("filePath" to uploadFile.uriPath)
                }
            }
            "doc", "ppt", "excel" -> {
                // Reverse of the pdf test: a blank fileUrl triggers the download and the saved
                // path is stored into fileUrl, so the next open, with fileUrl now set, goes
                // straight to ShowFileActivity.
                if (uploadFile.fileUrl.isBlank()) {
                    if (!isPlainFileName(uploadFile.originalName)) {
                        toast("下载失败")
                        return
                    }
                    var rootFile = File(Constant.localPath)
                    if (!rootFile.exists()) {
                        rootFile.mkdir()
                    }
                    // Reuse a copy already downloaded into the local folder
                    var isExists = false
                    rootFile.listFiles()?.let {
                        for (i in it) {
                            if (i.name == uploadFile.originalName) {
                                isExists = true
                                break
                            }
                        }
                    }
                    if (isExists) {
                        uploadFile.fileUrl = Constant.localPath + "/" + uploadFile.originalName
                        ShowFileActivity.start(activity!!, uploadFile.fileUrl)
                    } else {
                        showLoading()
                        RxHttp.get("${Constant.BASE_URL}${uploadFile.uriPath}")
                            .asDownload(Constant.localPath + "/" + uploadFile.originalName)
                            .`as`(RxLife.asOnMain(this))
                            .subscribe({
                                hideLoading()
                                uploadFile.fileUrl = it
                                activity!!.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://${File(uploadFile.fileUrl)}")
                                    )
                                )
                                ShowFileActivity.start(activity!!, uploadFile.fileUrl)
                            }, {
                                hideLoading()
                                toast("下载失败")
                            })
                    }
                } else {
                    ShowFileActivity.start(activity!!, uploadFile.fileUrl)
                }
            }
            else -> toast("暂不支持预览的文件格式")
        }
    }

    private fun isPlainFileName(name: String?): Boolean {
        // File(name).name drops any directory part, so it equals name only for a bare file name:
        // "report.pdf" passes, while "x/report.pdf", "." and null fail.
        return !name.isNullOrEmpty() && name != "." && name != ".." && File(name).name == name
    }

    private fun canOpen(uploadFile: UploadFile): Boolean {
        // Shows the toast itself, so openFile just returns on false without further feedback.
        return if (uploadFile.let { StringUtils.getFileType(it) } !in openFileType) {
            toast("暂不支持预览的文件格式")
            false
        } else true
    }
}
