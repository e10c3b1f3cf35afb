/*
 * Shows the report files of an emergency record and lets the user save or preview each one. The
 * file list comes from an `EmergencyDetailViewModel` scoped to the host activity. The observer
 * copies each emitted list into `reportList`, the same list instance the adapter displays. A
 * child-view click downloads the file into `Constant.localPath`. A row click opens a viewer chosen
 * by file type, downloading the file first when no local copy exists. Downloads run through
 * RxHttp, are bound to a lifecycle by RxLife and show a loading indicator while they run. Each
 * successful download also triggers a media-scanner broadcast.
 */
package com.obleren.contactspace.ui.project.emergency.fragments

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
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.ui.project.adapter.ReportAdapter
import com.obleren.contactspace.ui.project.file.ShowFileActivity
import com.obleren.contactspace.ui.project.file.ShowImageActivity
import com.obleren.contactspace.ui.project.vm.EmergencyDetailViewModel
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.support.v4.startActivity
import rxhttp.wrapper.param.RxHttp
import java.io.File

class EmergencyReportFragment : BaseFragment<FragmentReportBinding>(){

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     * `activity!!` means the first access must happen while the fragment is attached.
     */
    val viewModel: EmergencyDetailViewModel by lazy {
        ViewModelProvider(activity!!).get(EmergencyDetailViewModel::class.java)
    }

    /**
     * The adapter wraps this exact list, so updates are done by clearing and refilling it in place
     * rather than by replacing it.
     */
    private val reportList = mutableListOf<UploadFile>()

    val adapter: ReportAdapter by lazy {
        ReportAdapter(reportList)
    }

    override fun init() {
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        // Steps run in order: resolve a confined local path, create the directory, skip the
        // download when this item was already saved this session, delete any stale file, then
        // download.
        adapter.setOnItemChildClickListener { _, _, position ->
            val fileDir = File(Constant.localPath)
            val file = localFileOf(reportList[position].originalName)
            if (file == null) {
                toast("下载失败")
                return@setOnItemChildClickListener
            }
            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            if (reportList[position].uriPath == file.absolutePath && file.exists()) {
                toast("文件已保存到" + file.absoluteFile)
                return@setOnItemChildClickListener
            }
            // Removes a same-named file left over from earlier, so the download writes a fresh
            // copy.
            if (file.exists()) {
                //如果文件已经存在,则删除
                file.delete()
            }
            showLoading()
            // `uriPath` is relative to `BASE_URL`, and `asDownload` emits the saved file path on
            // success.
            RxHttp.get(Constant.BASE_URL + reportList[position].uriPath)
                .asDownload(file.absolutePath)
                .`as`(RxLife.asOnMain<String>(activity!!))
                .subscribe({
                    hideLoading()
                    // From now on this item refers to the local file instead of its server path.
                    reportList[position].uriPath = it
                    toast("文件已保存到" + file.absoluteFile)
                    //通知系统相册刷新
                    val values = File(file.absolutePath)
                    // Asks the media scanner to index the new file so it shows up in the gallery.
                    activity!!.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$values")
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

        // Tied to the fragment lifecycle. On an empty list only the visibility is swapped and the
        // adapter is not notified.
        viewModel.reportFileList.observe(this, {
            reportList.clear()
            reportList.addAll(it)
            if (reportList.isNotEmpty()){
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.emptyLayout.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }else{
                mBinding.recyclerView.visibility = View.GONE
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            openFile(reportList[position])
        }
    }

    /**
     * Must match the strings returned by `StringUtils.getFileType`. `canOpen` checks membership in
     * this array.
     */
    private val openFileType = arrayOf("jpg", "pdf", "doc", "excel", "ppt", "mp4", "mp3","zip")

    /**
     * 本地下载目录中的文件,名称指向目录之外时返回 null
     * */
    private fun localFileOf(name: String): File? {
        // `canonicalFile` resolves `..` and links. Comparing the target's canonical parent with
        // this base accepts only direct children: "a.pdf" passes, while "../a.pdf" or "sub/a.pdf"
        // returns null.
        val base = File(Constant.localPath + "/").canonicalFile
        val target = File(Constant.localPath + "/" + name)
        // Returns the non-canonical path, which sits directly inside the directory once the check
        // has passed.
        return if (target.canonicalFile.parentFile == base) target else null
    }


    /**
     * 打开文件
     * */
    private fun openFile(item: UploadFile) {
        // `canOpen` shows its own toast when the type is rejected.
        if (canOpen(item)) {
            when (StringUtils.getFileType(item)) {
                "jpg" -> {
                    // With a blank `fileUrl` the image is loaded from `uriPath` and the flag
                    // passed is true; otherwise it is loaded from `fileUrl` with false.
                    if (item.fileUrl.isBlank()) {
                        ShowImageActivity.start(activity!!, item.uriPath, true)
                    } else {
                        ShowImageActivity.start(activity!!, item.fileUrl, false)
                    }

                }
                "pdf" -> {
                    // A non-empty `fileUrl` leads to a local lookup by exact file name, or a
                    // download when no match is found. An empty `fileUrl` opens `uriPath`
                    // directly.
                    if (item.fileUrl.isNotEmpty()) {
                        val file = File(Constant.localPath)
                        if (!file.exists()) {
                            file.mkdir()
                        }
                        // `listFiles()` can return null; the `== true` comparison treats that case
                        // as "not found".
                        if(file.listFiles()?.any { it.name == item.originalName } == true){
                            item.uriPath =
                                Constant.localPath + "/" + item.originalName
                            startActivity<PdfFileActivity>("filePath" to item.uriPath)
                        }else{
                            val target = localFileOf(item.originalName)
                            if (target == null) {
                                toast("下载失败")
                                return
                            }
                            showLoading()
                            RxHttp.get(Constant.BASE_URL + item.uriPath)
                                .asDownload(target.path)
                                .`as`(RxLife.asOnMain<String>(this))
                                .subscribe({
                                    hideLoading()
                                    // The PDF viewer then receives the local path returned by the
                                    // download.
                                    item.uriPath = it
                                    val values = File(item.uriPath)
                                    activity!!.sendBroadcast(
                                        Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.parse("file://$values")
                                        )
                                    )
                                    startActivity<PdfFileActivity>("filePath" to item.uriPath)
                                }, {
                                    hideLoading()
                                    toast("下载失败")
                                })
                        }

                    } else {
                        startActivity<PdfFileActivity>("filePath" to item.uriPath)
                    }
                }

                "doc", "ppt", "excel" -> {
                    if (item.fileUrl.isBlank()) {
                        val file = File(Constant.localPath)
                        if (!file.exists()) {
                            file.mkdir()
                        }
                        if(file.listFiles()?.any { it.name == item.originalName } == true){
                            item.uriPath = Constant.localPath + "/" + item.originalName
                            ShowFileActivity.start(activity!!, item.uriPath)
                            return
                        }else{
                            val target = localFileOf(item.originalName)
                            if (target == null) {
                                toast("下载失败")
                                return
                            }
                            showLoading()
                            RxHttp.get("${Constant.BASE_URL}${item.uriPath}")
                                .asDownload(target.path)
                                .`as`(RxLife.asOnMain<String>(this))
                                .subscribe({
                                    hideLoading()
                                    // The server path stays in `uriPath` and the local path goes
                                    // into `fileUrl`.
                                    item.fileUrl = it
                                    val values = File(item.fileUrl)
                                    activity!!.sendBroadcast(
                                        Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.parse("file://$values")
                                        )
                                    )
                                    ShowFileActivity.start(activity!!, item.fileUrl)
                                }, {
                                    hideLoading()
                                    toast("下载失败")

                                })
                        }

                    } else {
                        ShowFileActivity.start(activity!!, item.fileUrl)
                    }
                }
                else -> toast("暂不支持预览的文件格式")
            }
        }

    }


    /**
     * 判断文件类型是否支持预览,不支持时提示
     * */
    private fun canOpen(file: UploadFile): Boolean {
        // Calls `getFileType` once for the membership test; `openFile` calls it again for its
        // `when`.
        return if (openFileType.contains(StringUtils.getFileType(file))) {
            true
        } else {
            toast("暂不支持预览的文件格式")
            false
        }
    }

    /**
     * Intentionally empty; data arrives through the observer registered in `init`.
     */
    override fun lazyLoad() {

    }

}
