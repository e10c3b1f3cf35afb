/*
 * Lists ReportTask entries, each with a sequence label, task name, the assigned technician's real
 * name and a start–end period.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.ReportTask

class ProjectTaskListAdapter (data: MutableList<ReportTask>) : BaseQuickAdapter<ReportTask, BaseViewHolder>(
    R.layout.item_project_task_list, data
) {

    override fun convert(helper: BaseViewHolder, item: ReportTask) {
        // The label adds one to the row's adapter position, so the first row reads 任务1 and
        // numbering follows the current list order.
        helper.setText(R.id.item_task_allocation_number, "任务" + (helper.adapterPosition + 1))
        helper.setText(R.id.item_task_allocation_title,item.taskName)
        helper.setText(R.id.item_task_allocation_name,item.techUser!!.realName)
        helper.setText(R.id.item_task_allocation_date,item.startTime + "-" + item.endTime)
    }
}
