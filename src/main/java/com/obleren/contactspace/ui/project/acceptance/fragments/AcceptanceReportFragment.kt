/*
 * Shows the report files of an acceptance record in a list and lets the user download or preview
 * each one. A view model shared with the host activity feeds the list, and the fragment copies
 * each emission into the same list object the adapter holds. Tapping a row's child view downloads
 * the file into Constant.localPath. Tapping the row itself previews it, picking a viewer by file
 * type and reusing a cached copy or downloading one first. Downloaded paths are written back into
 * the UploadFile items, so later taps find the local copy.
 */
package com.obleren.contactspace.ui.project.acceptance.fragments

import android.content.Intent
import android.net.Uri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.databinding.FragmentReportBinding
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.ui.project.adapter.ReportAdapter
import com.obleren.contactspace.ui.project.file.ShowFileActivity
import com.obleren.contactspace.ui.project.file.ShowImageActivity
import com.obleren.contactspace.ui.project.vm.AcceptanceDetailViewModel
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import java.io.File
import org.jetbrains.anko.internals.AnkoInternals
import rxhttp.wrapper.param.RxHttp

class AcceptanceReportFragment : BaseFragment<FragmentReportBinding>() {

    /**
     * Scoped to the activity, so sibling fragments in the same activity read the same
     * reportFileList.
     */
    val viewModel: AcceptanceDetailViewModel by lazy {
        ViewModelProvider(activity!!).get<AcceptanceDetailViewModel>(AcceptanceDetailViewModel::class.java)
    }

    /**
     * The adapter holds this exact list instance, so it must be mutated in place and never
     * reassigned.
     */
    private var reportList: MutableList<UploadFile> = mutableListOf()
    val adapter: ReportAdapter by lazy {
        ReportAdapter(reportList)
    }

    /**
     * Both helpers only touch the lazy adapter, so their order does not matter.
     */
    override fun init() {
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        // Handles the child-view tap: it rejects names that would land outside the local
        // directory, skips files already saved, and otherwise downloads afresh.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val localDir =
                File(Constant.localPath)
            val downloadFile =
                File(Constant.localPath + "/" + reportList[position].originalName)
            // A name such as "../x" resolves outside the base directory and is refused before any
            // file is touched.
            if (!isInLocalDir(reportList[position].originalName)) {
                toast("下载失败")
                return@setOnItemChildClickListener
            }
            if (!localDir.exists()) {
                localDir.mkdir()
            }
            // After a successful download, uriPath holds the local absolute path (set below). A
            // second tap on a file still on disk therefore only repeats the saved message.
            if (reportList[position].uriPath == downloadFile.absolutePath && downloadFile.exists()) {
                toast("文件已保存到${downloadFile.absoluteFile}")
                return@setOnItemChildClickListener
            }
            // Clears a stale copy left under the same name before the new download writes to that
            // path.
            if (downloadFile.exists()) {
                downloadFile.delete()
            }
            showLoading()
            // The server path is appended to BASE_URL. RxLife ties the subscription to the
            // activity's lifecycle and delivers results on the main thread.
            RxHttp.get(Constant.BASE_URL + reportList[position].uriPath)
                .asDownload(downloadFile.absolutePath)
                .`as`(RxLife.asOnMain<String>(activity!!))
                .subscribe({
                    hideLoading()
                    // Replaces the server path with the returned local path, which the check above
                    // relies on.
                    reportList[position].uriPath = it
                    toast("文件已保存到${downloadFile.absoluteFile}")
                    val file = File(downloadFile.absolutePath)
                    // Asks the media scanner to index the new file so other apps can see it.
                    activity!!.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$file")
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
        // Refills the shared list on every emission. The adapter is only notified when the list is
        // non-empty; otherwise the empty layout replaces the list.
        viewModel.reportFileList.observe(this, Observer {
            reportList.clear()
            reportList.addAll(it)
            if (reportList.isNotEmpty()) {
                mBinding.recyclerView.isVisible = true
                mBinding.emptyLayout.isGone = true
                adapter.notifyDataSetChanged()
            } else {
                mBinding.recyclerView.isGone = true
                mBinding.emptyLayout.isVisible = true
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            openFile(reportList[position])
        }


    }

    /**
     * Preview dispatch: jpg opens fileUrl when it is set, otherwise uriPath with a true flag. pdf,
     * doc, excel and ppt use a local copy in Constant.localPath when one exists, and download it
     * otherwise.
     */
    private fun openFile(item: UploadFile) {
        if (!canOpen(item)) {
            return
        }
        when (StringUtils.getFileType(item)) {
            "jpg" -> {
                if (item.fileUrl.isNotBlank()) {
                    ShowImageActivity.start(activity!!, item.fileUrl, false)
                } else {
                    ShowImageActivity.start(activity!!, item.uriPath, true)
                }
            }
            "pdf" -> {
                // A non-empty fileUrl sends the pdf through the local cache or a download. An
                // empty fileUrl opens uriPath directly.
                if (item.fileUrl.isNotEmpty()) {
                    var isExists = false
                    val localDir =
                        File(Constant.localPath)
                    if (!localDir.exists()) {
                        localDir.mkdir()
                    }
                    // A null listing, such as an unreadable directory, counts as "not cached" and
                    // leads to a download.
                    localDir.listFiles()?.forEach {
                        if (it.name == item.originalName) {
                            isExists = true
                        }
                    }
                    if (isExists) {
                        // For pdf the local path is stored in uriPath, whereas the office branch
                        // stores it in fileUrl.
                        item.uriPath = Constant.localPath + "/" + item.originalName
                        AnkoInternals.internalStartActivity(
                            requireActivity(),
                            PdfFileActivity::class.java,
                            arrayOf("filePath" to item.uriPath)
                        )
                    } else {
                        if (!isInLocalDir(item.originalName)) {
                            toast("下载失败")
                            return
                        }
                        showLoading()
                        RxHttp.get(Constant.BASE_URL + item.uriPath)
                            .asDownload(Constant.localPath + "/" + item.originalName)
                            .`as`(RxLife.asOnMain<String>(this))
                            .subscribe({
                                hideLoading()
                                // The returned local path replaces uriPath, so the next tap on the
                                // same item opens the file without downloading.
                                item.uriPath = it
                                val file = File(item.uriPath)
                                activity!!.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://$file")
                                    )
                                )
                                AnkoInternals.internalStartActivity(
                                    requireActivity(),
                                    PdfFileActivity::class.java,
                                    arrayOf("filePath" to item.uriPath)
                                )
                            }, {
                                hideLoading()
                                toast("下载失败")
                            })
                    }
                } else {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        PdfFileActivity::class.java,
                        arrayOf("filePath" to item.uriPath)
                    )
                }

            }
            "doc", "excel", "ppt" -> {
                // A blank fileUrl means no viewable location is known yet, so a local copy is
                // found or downloaded.
                if (item.fileUrl.isNotBlank()) {
                    ShowFileActivity.start(activity!!, item.fileUrl)
                } else {
                    var isExists = false
                    val localDir =
                        File(Constant.localPath)
                    if (!localDir.exists()) {
                        localDir.mkdir()
                    }
                    localDir.listFiles()?.forEach {
                        if (it.name == item.originalName) {
                            isExists = true
                        }
                    }
                    if (isExists) {
                        item.fileUrl = Constant.localPath + "/" + item.originalName
                        ShowFileActivity.start(activity!!, item.fileUrl)
                    } else {
                        if (!isInLocalDir(item.originalName)) {
                            toast("下载失败")
                            return
                        }
                        showLoading()
                        RxHttp.get(Constant.BASE_URL + item.uriPath)
                            .asDownload(Constant.localPath + "/" + item.originalName)
                            .`as`(RxLife.asOnMain<String>(this))
                            .subscribe({
                                hideLoading()
                                // The downloaded path is kept in fileUrl, so the next tap takes
                                // the non-blank branch straight to the viewer.
                                item.fileUrl = it
                                val file = File(item.fileUrl)
                                activity!!.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://$file")
                                    )
                                )
                                ShowFileActivity.start(activity!!, item.fileUrl)
                            }, {
                                hideLoading()
                                toast("下载失败")
                            })
                    }
                }

            }
        }
    }

    /**
     * Canonicalises the base directory and the target, then walks up the target's parents looking
     * for the base. For "a.pdf" the first parent is the base, giving true. For "../a.pdf" the
     * canonical target sits beside the base, so no parent matches and the result is false.
     */
    private fun isInLocalDir(name: String): Boolean {
        val base = File(Constant.localPath + "/").canonicalFile
        val target = File(Constant.localPath + "/" + name).canonicalFile
        var parent = target.parentFile
        while (parent != null) {
            if (parent == base) {
                return true
            }
            parent = parent.parentFile
        }
        return false
    }

    /**
     * Lists the same types that openFile's when-branches handle; the two must be changed together.
     */
    private val openFileType: Array<String> =
        arrayOf("jpg", "pdf", "doc", "excel", "ppt")

    /**
     * Shows an "unsupported format" toast for any other type, so openFile can simply return.
     */
    private fun canOpen(file: UploadFile): Boolean {
        val type = StringUtils.getFileType(file)
        val canOpen = (type in openFileType)
        if (!canOpen) {
            toast("暂不支持预览的文件格式")
        }
        return canOpen
    }

    /**
     * Nothing is loaded here; data arrives through the observer registered in initRecyclerView.
     */
    override fun lazyLoad() {
    }
}
