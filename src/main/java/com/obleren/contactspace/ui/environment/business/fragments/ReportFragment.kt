/*
 * Shows a project's reports in one RecyclerView and lets the user preview, download and upload
 * them. When the activity-scoped ProjectDetailViewModel emits projectInfo, the fragment picks a
 * mode: a reportType of 1 lists ReportEntity task rows through reportAdapter, and anything else
 * lists the flat UploadFile list through adapter. Clicks inside task rows arrive as EventBus
 * events, so the fragment stays subscribed only between onStart and onStop. Each download goes
 * through localFileFor into Constant.localPath and replaces any file with the same name. It then
 * stores the returned local path on the UploadFile and asks the media scanner to index the file,
 * so openFile can later show the local copy.
 */
package com.obleren.contactspace.ui.environment.business.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.HpProjectVo
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.databinding.FragmentReportBinding
import com.obleren.contactspace.entity.ReportEntity
import com.obleren.contactspace.event.ReportDownloadEvent
import com.obleren.contactspace.event.ReportPreviewEvent
import com.obleren.contactspace.ui.environment.business.adapter.ReportTaskFileAdapter
import com.obleren.contactspace.ui.environment.business.vm.ProjectDetailViewModel
import com.obleren.contactspace.ui.environment.filelist.FileUploadActivity
import com.obleren.contactspace.ui.environment.filelist.ShowFileActivity
import com.obleren.contactspace.ui.environment.filelist.ShowImageActivity
import com.obleren.contactspace.ui.environment.technique.adapter.ReportAdapter
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.DividerItemDecoration
import io.reactivex.functions.Consumer
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 * The layout passed in, or fragment_report by default, is what getLayout hands to BaseFragment.
 */
class ReportFragment(@LayoutRes private val layout: Int = R.layout.fragment_report) : BaseFragment<FragmentReportBinding>() {

    /**
     * Taken from the host activity, so this fragment shares the ViewModel's LiveData with the
     * activity; the !! throws if it is read before the fragment is attached.
     */
    val viewModel: ProjectDetailViewModel by lazy {
        ViewModelProviders.of(activity!!).get(ProjectDetailViewModel::class.java)
    }

    /**
     * Replaced on every reportFileList emission; the click listeners index it by adapter position,
     * so it must match what adapter currently shows.
     */
    var reportList: List<UploadFile> = mutableListOf()
    val adapter by lazy {
        ReportAdapter(reportList)
    }

    val reportAdapter by lazy {
        // Holds a reference to taskList, which reportBook only clears and refills in place;
        // assigning a new list to taskList would leave this adapter showing the old one.
        ReportTaskFileAdapter(taskList)
    }

    /**
     * File types that checkDownloadFile lets through to openFile.
     */
    val openFileType = arrayOf(
        "jpg", "pdf", "doc", "txt", "excel", "ppt", "mp4", "mp3"
    )

    var taskList = mutableListOf<ReportEntity>()

    private lateinit var projectInfo:HpProjectVo

    /**
     * Set from projectInfo before reportBook builds its entries; it becomes the flag of each task
     * ReportEntity.
     */
    var isComplete = false

    override fun getLayout(): Int {

        return layout
    }

    override fun init() {
        initRecyclerView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        registerEvent(true)
    }

    override fun onStop() {
        super.onStop()
        registerEvent(false)
    }

    /**
     * The isRegistered checks make repeated onStart or onStop calls harmless instead of
     * registering twice or unregistering an absent subscriber.
     */
    private fun registerEvent(register: Boolean){
        if (register){
            if (!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this)
            }
        }else{
            if (EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this)
            }
        }
    }

    private fun initListener() {

        adapter.setOnItemChildClickListener { adapter, view, position ->

            val path = File(Constant.localPath)
            // A null result means the server name is missing or could leave the download folder,
            // so the download is refused.
            val savePath = localFileFor(reportList[position].originalName) ?: run {
                toast(this, "下载失败")
                return@setOnItemChildClickListener
            }
            if (!path.exists()) {
                // mkdir creates only the last directory level, so the parent of Constant.localPath
                // must already exist.
                path.mkdir()
            }
            if (savePath.exists()) {
                // The old file is removed first so that the download replaces it.
                savePath.delete()
            }

            showLoading()

            // RxLife ties the request to the activity's lifecycle and delivers the result on the
            // main thread.
            RxHttp.get(Constant.BASE_URL + reportList[position].uriPath)
                .asDownload(savePath.absolutePath)
                .`as`(RxLife.asOnMain<String>(activity!!))
                .subscribe(Consumer {

                    hideLoading()

                    // Recording the local path lets openFile show this copy later without
                    // downloading it again.
                    reportList[position].path = it

                    toast(this, "文件已保存到${savePath.absoluteFile}")

                    val file = File(savePath.absolutePath)
                    // Tells the media scanner about the new file so that other apps can see it.
                    activity!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))

                }, Consumer { throwable ->
                    hideLoading()
                    toast(this, "下载失败")
                })

        }
        reportAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (taskList[position].reportTask.id == 0){
                // An entry with id 0 stands for the project-level report, so the upload uses
                // request code 544, the project id and the ViewModel's report files (an empty list
                // if none). Any other entry uses 816 with the task's own id and files.
                FileUploadActivity.start(context as Activity, viewModel.reportFileList.value ?: mutableListOf(), 544, projectInfo.id.toString(), isEdit = true)
            }else{
                FileUploadActivity.start(context as Activity, taskList[position].reportTask.reportFileList, 816, taskList[position].reportTask.id.toString(), isEdit = true)
            }
        }

    }

    private fun initRecyclerView() {
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Every projectInfo emission chooses the mode again; projectInfo is assigned before
        // reportBook runs, so the entries built there can read it.
        viewModel.projectInfo.observe(this, Observer {
            projectInfo = it
            isComplete = it.status.toInt() == 90 || it.status.toInt() == 80
            // The isNotEmpty check sends an empty reportType to reportTable instead of calling
            // toInt on it.
            if (it.reportType.isNotEmpty() && it.reportType.toInt() ==1){
                reportBook()
            }else{
                reportTable()
            }
        })
    }
    private fun reportBook() {
        mBinding.recyclerView.adapter = reportAdapter
        // Rebuilds taskList from the tasks, then reacts to report files, which decide whether a
        // final-report row is added or removed.
        viewModel.reportTaskList.observe(this, Observer {
            taskList.clear()
            it.forEach {
                taskList.add(ReportEntity(isComplete, it))
            }

            viewModel.reportFileList.observe(this, Observer {
                reportList = it

                val uploadList = mutableListOf<String>()
                for (v in taskList) {
                    // Only the count matters: uploadList ends up with one element for each task
                    // whose status is "1".
                    if (v.reportTask.status == "1") {
                        uploadList.add(v.reportTask.status)
                    }
                }

                //true when there are tasks and not all of them have status "1"
                val validate = taskList.size > 0 && (uploadList.size != taskList.size)
                //时间任务报告未上传状态
                val reportNull = reportList.isEmpty() && !validate
                // Example: three tasks that all have status "1" and no report files give validate
                // false and reportNull true, so a final-report row with status "0" and flag false
                // is appended.
                if (reportNull) {
                    taskList.add(ReportEntity(validate, ReportTask(projectInfo.createUser, projectInfo.endDate, 0, projectInfo.insertTime, projectInfo.id, "", reportList, projectInfo.startDate, "0", "最终报告", projectInfo.techUser, projectInfo.techUser!!.id, projectInfo.updateTime)))
                }else if (reportList.isEmpty() && validate ){
                    val dataList = mutableListOf<ReportEntity>()
                    taskList.forEach {
                        if (it.reportTask.id != 0){
                            dataList.add(it)
                        }
                    }
                    taskList.clear()
                    taskList.addAll(dataList)
                }else{
                    // When report files exist, the final-report row gets status "1"; its flag is
                    // true for a complete project and otherwise follows validate.
                    if (isComplete) {
                        taskList.add(ReportEntity(isComplete, ReportTask(projectInfo.createUser,projectInfo.endDate,0,projectInfo.insertTime,projectInfo.id , "", reportList,projectInfo.startDate,"1","最终报告",projectInfo.techUser,projectInfo.techUser!!.id,projectInfo.updateTime)))
                    } else {
                        taskList.add(ReportEntity(validate, ReportTask(projectInfo.createUser,projectInfo.endDate,0,projectInfo.insertTime,projectInfo.id , "", reportList,projectInfo.startDate,"1","最终报告",projectInfo.techUser,projectInfo.techUser!!.id,projectInfo.updateTime)))
                    }
                }
                // Needed because taskList was changed in place and the adapter was not given a new
                // list.
                reportAdapter.notifyDataSetChanged()
            })
        })

    }

    private fun reportTable() {
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(activity!!, RecyclerView.VERTICAL))

        // Positions refer to reportList, which setNewData keeps in step with the adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            openFile(reportList[position])
        }
        mBinding.recyclerView.adapter = adapter

        viewModel.reportFileList.observe(this, Observer {
            reportList = it
            // The empty-state image is shown only when there are no report files.
            if (reportList.isEmpty()){
                mBinding.ivNoContent.visibility = View.VISIBLE
            }else{
                mBinding.ivNoContent.visibility = View.GONE
            }
            adapter.setNewData(reportList)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemClicks(event: ReportPreviewEvent){
        // event.position selects the task row and event.childPosition selects the file inside it;
        // an index out of range throws.
        openFile(taskList[event.position].reportTask.reportFileList[event.childPosition])
    }

    /**
     * 下载文件
     * 保存到本地目录，已存在的同名文件会被覆盖
     */
    @Subscribe
    fun onItemChildClick(event: ReportDownloadEvent) {

        // Without a thread mode, EventBus runs this handler on the thread that posts the event.
        val position = event.position
        val childPosition = event.childPosition

        val path = File(Constant.localPath)
        val report = taskList[position].reportTask.reportFileList[childPosition]
        val savePath = localFileFor(report.originalName) ?: run {
            toast(this, "下载失败")
            return
        }
        if (!path.exists()) {
            path.mkdir()
        }
        if (savePath.exists()) {
            savePath.delete()
        }

        showLoading()

        RxHttp.get(Constant.BASE_URL + report.uriPath)
            .asDownload(savePath.absolutePath)
            .`as`(RxLife.asOnMain<String>(activity!!))
            .subscribe(Consumer {

                hideLoading()

                // The path is written onto the same UploadFile the task row holds, so a later
                // preview of that row opens the local copy.
                report.path = it

                toast(this, "文件已保存到${savePath.absoluteFile}")
                val file = File(savePath.absolutePath)
                activity!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))

            }, Consumer { throwable ->
                hideLoading()
                toast(this, "下载失败")
            })
    }

    /**
     * 检查文件
     * 1.检查后缀名，进行文件打开
     * 2.未下载的先下载
     */
    private fun openFile(item: UploadFile) {
        // A type in openFileType but with no branch below, such as "mp4", passes this check and
        // still gets the unsupported-format toast from the else branch.
        if (checkDownloadFile(item)) {
            when (item.fileType) {
                "jpg" -> {
                    // An image is shown from its local copy if it has one, and otherwise straight
                    // from the server URL.
                    if (item.path.isNotBlank()) {
                        ShowImageActivity.start(activity!!, item.path)
                    } else {
                        ShowImageActivity.start(activity!!, Constant.BASE_URL + item.uriPath)
                    }
                }
                "pdf", "doc", "txt", "excel", "ppt" -> {
                    if (item.path.isNullOrBlank()) {
                        val path = File(Constant.localPath)
                        if (!path.exists()) {
                            path.mkdir()
                        }
                        //check have exist download
                        var isExist = false
                        // A file that was downloaded earlier but never recorded on this item is
                        // found by name; listFiles may return null, which the safe call skips.
                        val list = path.listFiles()
                        list?.forEach {
                            if (it.name == item.originalName) {
                                isExist = true
                                item.path = Constant.localPath + "/" + item.originalName
                                ShowFileActivity.start(activity!!, item.path)
                                // This ends only the current iteration; names in one folder are
                                // unique, so at most one viewer is opened.
                                return@forEach
                            }
                        }
                        if (!isExist) {

                            val target = localFileFor(item.originalName)
                            if (target == null) {
                                toast(this, "下载失败")
                                return
                            }

                            showLoading()

                            RxHttp.get(Constant.BASE_URL + item.uriPath)
                                .asDownload(target.path)
                                .`as`(RxLife.asOnMain<String>(this))
                                .subscribe(Consumer {

                                    hideLoading()

                                    item.path = it

                                    val file = File(item.path)
                                    activity!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
                                    // The viewer opens only after the download succeeds, using the
                                    // path that RxHttp returned.
                                    ShowFileActivity.start(activity!!, item.path)
                                }, Consumer { throwable ->
                                    hideLoading()
                                    toast(this, "下载失败")
                                })
                        }
                    } else {
                        ShowFileActivity.start(activity!!, item.path)
                    }
                }
                else -> toast(this, "暂不支持预览的文件格式")
            }
        }
    }
    /**
     * Keeps downloads directly inside Constant.localPath: "report.pdf" maps to Constant.localPath
     * + "/report.pdf", while null, empty, ".", ".." or a name such as "a/b.pdf" returns null.
     */
    private fun localFileFor(name: String?): File? {
        if (name.isNullOrEmpty() || name == "." || name == ".." ||
            name.contains('/') || name.contains(File.separatorChar)) {
            return null
        }
        return File(Constant.localPath + "/" + name)
    }

    private fun checkDownloadFile(file: UploadFile): Boolean {
        // The return in the else branch leaves the function with false after the toast; a listed
        // type gives true.
        return if (openFileType.contains(file.fileType)) {
            true
        } else {
            toast(this, "暂不支持预览的文件格式")
            return false
        }
    }
}
