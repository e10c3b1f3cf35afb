/*
 * Shows the report files held by the shared ProjectDetailViewModel and lets the user save or
 * preview them. The observer copies each emitted list into reportList, which the adapter holds by
 * reference, and switches between the list and the empty layout. Tapping a row's child view
 * downloads the file into Constant.localPath. Tapping the row opens it by type, using a same-named
 * local copy if there is one or downloading first. After a download, the item's uriPath is
 * replaced with the local path, so later taps find the saved file.
 */
package com.obleren.contactspace.ui.project.environment.fragments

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
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import io.reactivex.functions.Consumer
import java.io.File
import org.jetbrains.anko.internals.AnkoInternals
import rxhttp.wrapper.param.RxHttp

class ReportFragment: BaseFragment<FragmentReportBinding>() {

    /**
     *ProjectDetailViewModel
     */
    val viewModel: ProjectDetailViewModel by lazy { ViewModelProvider(activity!!).get(ProjectDetailViewModel::class.java) }

    /**
     * 列表数据内容
     */
    private val reportList: MutableList<UploadFile> = mutableListOf()


    /**
     * 报告文件列表适配器
     */
    val adapter: ReportAdapter by lazy { ReportAdapter(reportList) }

    /**
     * 预览的文件格式
     */
    private val openFileType = arrayOf("jpg","jpeg","png","pdf","doc","excel","ppt","mp4","mp3","zip")


    /**
     * initRecyclerView attaches the adapter and starts observing the report list. initListener
     * then adds the download handler to that same lazy adapter instance.
     */
    override fun init() {
        initRecyclerView()
        initListener()
    }

    /**
     * 设置监听
     */
    private fun initListener(){
       // Saves the tapped report into the download directory. If the item's uriPath already names
       // an existing local file, it only reports where that file is. Otherwise it deletes any
       // same-named file and downloads from BASE_URL plus uriPath.
       adapter.setOnItemChildClickListener { adapter, view, position ->
            //下载到本地
            val file = File(Constant.localPath)
            // localFile returns null when originalName resolves outside the download directory
            // (for example "../x.pdf"), so the tap ends with the failure toast.
            val mFile = localFile(reportList[position].originalName) ?: run {
                toast("下载失败")
                return@setOnItemChildClickListener
            }
            if( !file.exists() ){
                // mkdir creates only the last directory level and returns false if the parent is
                // missing.
                file.mkdir()
            }
            // uriPath holds a server path until a download succeeds, then the absolute local path.
            // A match here means this item was already saved and the file is still present.
            if( reportList[position].uriPath == mFile.absolutePath && mFile.exists() ){
                toast("文件已保存到${mFile.absoluteFile}")
                return@setOnItemChildClickListener
            }
            if( mFile.exists() ){
                mFile.delete()
            }
            showLoading()
           // RxLife.asOnMain ties the request to the activity's lifecycle and delivers the
           // callbacks on the main thread.
           RxHttp.get("${Constant.BASE_URL}${reportList[position].uriPath}")
               .asDownload(mFile.absolutePath)
               .`as`(RxLife.asOnMain(activity!!))
               .subscribe(Consumer<String> {
                   hideLoading()
                   // it is the saved file path from asDownload. Storing it in uriPath makes the
                   // equality check above succeed on the next tap.
                   reportList[position].uriPath = it
                   toast("文件已保存到${mFile.absoluteFile}")

                   val file = File(mFile.absolutePath)
                   // Asks the media scanner to index the new file so other apps can see it.
                   activity!!.sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
               }, Consumer<Throwable> {
                   hideLoading()
                   toast("下载失败")
               })
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView(){
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter
         // Refills reportList in place rather than replacing it, because the adapter reads that
         // exact list. On an empty list the adapter is not notified; its old rows are simply
         // hidden behind the empty layout.
         viewModel.reportFileList.observe(this){
             reportList.clear()
             reportList.addAll(it)
             if( reportList.isNotEmpty() ) {

                 mBinding.recyclerView.visibility = View.VISIBLE
                 mBinding.emptyLayout.visibility = View.GONE
                 adapter.notifyDataSetChanged()
             }else{
                 mBinding.recyclerView.visibility = View.GONE
                 mBinding.emptyLayout.visibility = View.VISIBLE
             }
         }

        // position indexes reportList, which is the adapter's own data list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = reportList[position]
               openFile(bean)
        }

    }



    /**
     * 打开文件
     */
    private fun openFile(bean: UploadFile){

        // canOpen shows its own toast before rejecting the file.
        if( !canOpen(bean) ){
            return
        }
        val type: String = StringUtils.getFileType(bean)
        if (type == "pdf") {
            // When fileUrl is null or empty, uriPath is handed to the PDF viewer unchanged.
            // Otherwise a local copy is looked up or downloaded.
            if (!bean.fileUrl.isNullOrEmpty()) {
                //下载到本地
                val file = File(Constant.localPath)
                if (!file.exists()) {
                    file.mkdir()
                }
                // listFiles returns null if the directory cannot be read. In that case isExits
                // stays false and a download is attempted.
                val files = file.listFiles()
                var isExits = false
                files?.let { files ->
                    for (file in files) {
                        // Matching is by name only. Any file in the directory named like
                        // originalName counts as cached, whatever its content.
                        if (file.name == bean.originalName) {
                            //已经有了缓存的文件
                            isExits = true
                            break
                        }
                    }
                }
                if (isExits) {
                    // Points the item at the cached copy before opening it, so later uses see the
                    // local path.
                    bean.uriPath = "${Constant.localPath}/${bean.originalName}"
                    AnkoInternals.internalStartActivity(requireActivity(), PdfFileActivity::class.java, arrayOf("filePath" to bean.uriPath))
                    return
                }
                val target = localFile(bean.originalName) ?: run {
                    toast("下载失败")
                    return
                }
                showLoading()
                // Unlike the download handler, this request is bound to the fragment's lifecycle.
                RxHttp.get("${Constant.BASE_URL}${bean.uriPath}")
                    .asDownload(target.path)
                    .`as`(RxLife.asOnMain(this))
                    .subscribe({
                        hideLoading()
                        bean.uriPath = it
                        val file = File(bean.uriPath)
                        activity!!.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://$file")
                            )
                        )
                        AnkoInternals.internalStartActivity(requireActivity(), PdfFileActivity::class.java, arrayOf("filePath" to bean.uriPath))
                    }, {
                        hideLoading()
                        toast("下载失败")
                    })
            } else {
                AnkoInternals.internalStartActivity(requireActivity(), PdfFileActivity::class.java, arrayOf("filePath" to bean.uriPath))
            }
        } else if (type == "jpg") {
            // Prefers fileUrl. The flag is true only when falling back to uriPath.
            if (bean.fileUrl.isNotBlank()) {
                ShowImageActivity.start(activity!!, bean.fileUrl, false)
            } else {
                ShowImageActivity.start(activity!!, bean.uriPath, true)
            }
        } else if (type == "doc" || type == "excel" || type == "ppt") {

            // Office files are downloaded only when fileUrl is blank. Otherwise uriPath goes
            // straight to ShowFileActivity.
            if (bean.fileUrl.isBlank()) {
                //下载到本地
                val file = File(Constant.localPath)
                if (!file.exists()) {
                    file.mkdir()
                }
                val files = file.listFiles()
                var isExits = false
                files?.let { files ->
                    for (file in files) {
                        if (file.name == bean.originalName) {
                            //已经有了缓存的文件
                            isExits = true
                            break
                        }
                    }
                }
                if (isExits) {
                    bean.uriPath = "${Constant.localPath}/${bean.originalName}"
                    ShowFileActivity.start(activity!!, bean.uriPath)
                } else {
                    val target = localFile(bean.originalName) ?: run {
                        toast("下载失败")
                        return
                    }
                    showLoading()
                    RxHttp.get("${Constant.BASE_URL}${bean.uriPath}")
                        .asDownload(target.path)
                        .`as`(RxLife.asOnMain(this))
                        .subscribe({
                            hideLoading()
                            bean.uriPath = it
                            val file = File(bean.uriPath)
                            activity!!.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://$file")
                                )
                            )
                            ShowFileActivity.start(activity!!, bean.uriPath)
                        }, {
                            hideLoading()
                            toast("下载失败")
                        })
                }

            } else {
                ShowFileActivity.start(activity!!, bean.uriPath)
            }

        } else {
            // Reached by types that canOpen accepts but no branch above handles.
            toast("暂不支持预览的文件格式")
        }



    }

    /**
     * 下载目录中的本地文件，超出下载目录时返回 null
     */
    private fun localFile(name: String?): File? {
        // canonicalFile resolves ".", ".." and symbolic links before the prefix test. The
        // separator is appended so a sibling such as "/x/dl2/a" cannot pass for base "/x/dl". With
        // localPath "/x/dl", the name "../a" resolves to "/x/a" and is rejected. An empty name
        // resolves to "/x/dl" itself, which lacks the trailing separator, so it is also rejected.
        // A null name becomes the literal text "null" in the template.
        return try {
            val base = File("${Constant.localPath}/").canonicalFile
            val target = File("${Constant.localPath}/$name").canonicalFile
            val basePath = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
            if (target.path.startsWith(basePath)) target else null
        } catch (e: java.io.IOException) {
            null
        }
    }

    /**
     * 是否可预览该文件
     */
    private fun canOpen(file: UploadFile):Boolean {
        // Types in openFileType that no branch of openFile handles pass this check; openFile
        // then shows the unsupported-format message.
        val fileType = StringUtils.getFileType(file)
        // The check is an exact, case-sensitive match on whatever getFileType returns.
        return if (openFileType.contains(fileType)) {
            true
        } else {
            toast("暂不支持预览的文件格式")
            false
        }
    }


    /**
     * Left empty; the list arrives through the observer registered in init.
     */
    override fun lazyLoad() {}
}
