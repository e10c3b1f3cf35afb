/*
 * Shows a project's progress steps, choosing one of three step layouts from each item's type. It
 * fills date, time, name and description from the item's progress record.
 */
package com.obleren.contactspace.ui.environment.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ProjectProgressEntity

class ProjectProgressAdapter(data: MutableList<ProjectProgressEntity>) : BaseMultiItemQuickAdapter<ProjectProgressEntity, BaseViewHolder>(data) {
    companion object {
        const val PROGRESS_UP = 0;
        const val PROGRESS_MIDDLE = 1;
        const val PROGRESS_DOWN = 2;
    }

    /**
     * Maps each type constant to its own step layout.
     */
    init {
        addItemType(PROGRESS_UP, R.layout.item_project_step_up)
        addItemType(PROGRESS_MIDDLE, R.layout.item_project_step_middle)
        addItemType(PROGRESS_DOWN, R.layout.item_project_step_down)
    }

    override fun convert(helper: BaseViewHolder, item: ProjectProgressEntity) {
        // Fixed offsets assume "yyyy-MM-dd HH:mm:ss": characters 5 to 9 give "MM-dd" and 11 to 15
        // give "HH:mm". A shorter insertTime throws.
        helper.setText(R.id.tvDate, item.progressItem.insertTime.substring(5, 10))
        helper.setText(R.id.tvTime, item.progressItem.insertTime.substring(11, 16))
        helper.setText(R.id.tvName, item.progressItem.realName)
        helper.setText(R.id.tvDetail, item.progressItem.description)
    }
}
