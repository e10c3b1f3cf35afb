/*
 * Renders each ReportEntity as a collapsible card: a header with task name, technician, period and
 * state, and a nested ReportAdapter listing the task's report files. Clicks in the nested list are
 * posted over EventBus as preview or download events. Each event carries both the card position
 * and the file position, so a subscriber can locate the exact file.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ReportEntity
import com.obleren.contactspace.event.ReportDownloadEvent
import com.obleren.contactspace.event.ReportPreviewEvent
import com.obleren.contactspace.ui.environment.technique.adapter.ReportAdapter
import com.obleren.contactspace.util.SPUtil
import org.greenrobot.eventbus.EventBus

class ReportTaskFileAdapter(data: MutableList<ReportEntity>) :
    BaseQuickAdapter<ReportEntity, BaseViewHolder>(
        R.layout.item_report_task_file_list_layout, data
    ) {

    /**
     * Registers the upload button for child clicks, so the host's item-child-click listener
     * handles uploads.
     */
    init {
        addChildClickViewIds(R.id.report_list_upload)
    }

    override fun convert(helper: BaseViewHolder, item: ReportEntity) {


        helper.setText(R.id.report_list_title,item.reportTask.taskName)
        helper.setText(R.id.report_list_name,item.reportTask.techUser!!.realName)
        helper.setText(R.id.report_list_time,item.reportTask.startTime + "-" + item.reportTask.endTime)

        val user = SPUtil.getUser()
        val hpTech = user?.mods!!.filter {
            it.modular == "hp"         //筛选 hp 模块的账号
        }
        // Upload stays visible only when the report is incomplete and its techUserId equals the
        // userId of the logged-in user's first hp module. With no hp module, the button is hidden.
        if(!item.isComplete){
            helper.setGone(R.id.report_list_upload, hpTech.isEmpty() || item.reportTask.techUserId != hpTech[0].userId)
        }else{
            helper.setGone(R.id.report_list_upload,true)

        }
        // Status "1" shows a green 已完成; any other value shows a red 未完成.
        if (item.reportTask.status == "1") {
            helper.setTextColorRes(R.id.report_list_state, R.color.lightGreen)
            helper.setText(R.id.report_list_state, "已完成")
        } else {
            helper.setTextColorRes(R.id.report_list_state, R.color.red_01)
            helper.setText(R.id.report_list_state, "未完成")
        }

        val reportRecyclerView = helper.getView<RecyclerView>(R.id.report_list)
        reportRecyclerView.layoutManager = LinearLayoutManager(context)
        var reportTaskFileList = ReportAdapter(item.reportTask.reportFileList)
        reportRecyclerView.adapter = reportTaskFileList
        // The expand flag lives only in this bind call, so each rebind creates a new nested
        // adapter and shows the file list again.
        var isShow = true
        reportRecyclerView.visibility = View.VISIBLE
        helper.getView<ConstraintLayout>(R.id.report_list_head_layout).setOnClickListener {
            if(isShow){
                isShow = false
                reportRecyclerView.visibility = View.GONE
            }else{
                isShow = true
                reportRecyclerView.visibility = View.VISIBLE
            }
        }
        // helper.adapterPosition is read when the click happens, not at bind time, so it follows
        // later moves of the card.
        reportTaskFileList.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(ReportPreviewEvent(helper.adapterPosition,position))
        }

        reportTaskFileList.setOnItemChildClickListener { _, _, position ->
            EventBus.getDefault().post(ReportDownloadEvent(helper.adapterPosition,position))
        }
    }

}
