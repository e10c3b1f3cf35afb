/*
 * Binds each reported task to a task-allocation row, showing a one-based sequence label, the task
 * name, the assigned technician's real name and the start-end time span.
 */
package com.obleren.contactspace.ui.environment.manager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.ReportTask

class TaskListAdapter(data: MutableList<ReportTask>) : BaseQuickAdapter<ReportTask, BaseViewHolder>(R.layout.item_task_allocation, data) {
    override fun convert(helper: BaseViewHolder, item: ReportTask) {
        helper.setText(R.id.item_task_allocation_number, "任务" + (helper.adapterPosition + 1))
        helper.setText(R.id.item_task_allocation_title, item.taskName)
        // techUser must be non-null for every item; a null one throws during binding.
        helper.setText(R.id.item_task_allocation_name, item.techUser!!.realName)
        helper.setText(R.id.item_task_allocation_date, "${item.startTime}-${item.endTime}")
    }
}
