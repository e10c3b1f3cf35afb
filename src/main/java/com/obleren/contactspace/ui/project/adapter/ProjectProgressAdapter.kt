/*
 * Draws a vertical timeline of project progress entries. Each entry picks one of three row layouts
 * (up, middle or down) by its item type, and the paging support comes from LoadMoreModule. Every
 * row shows the entry's time, person and description. Middle and down rows also colour their
 * connecting line, and the down row its dot, green or gray according to the entry's isGreen flag.
 */
package com.obleren.contactspace.ui.project.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ProjectProgressEntity

/**
 * 说明：项目进度
 */
class ProjectProgressAdapter(data: MutableList<ProjectProgressEntity>) :
    BaseMultiItemQuickAdapter<ProjectProgressEntity, BaseViewHolder>(data) ,LoadMoreModule{
    /**
     * These values must match the item type each ProjectProgressEntity reports, because the
     * multi-item adapter uses that type to choose the layout registered below.
     */
    companion object {
        const val PROGRESS_UP = 0
        const val PROGRESS_MIDDLE = 1
        const val PROGRESS_DOWN = 2
    }

    init {
        addItemType(PROGRESS_UP, R.layout.item_project_step_up)
        addItemType(PROGRESS_MIDDLE, R.layout.item_project_step_middle)
        addItemType(PROGRESS_DOWN, R.layout.item_project_step_down)

    }

    override fun convert(holder: BaseViewHolder, item: ProjectProgressEntity) {
        // Characters 5 to 15 of a "yyyy-MM-dd HH:mm:ss" string give "MM-dd HH:mm", so insertTime
        // must be at least 16 characters long.
        holder.setText(R.id.tvDate, item.progressItem.insertTime.substring(5,16))
        holder.setText(R.id.tvName, item.progressItem.realName)
        holder.setText(R.id.tvDetail, item.progressItem.description)
        // Up rows get no colour changes at all. Middle and down rows always set their colours, so
        // a recycled holder cannot keep a stale colour.
        when (holder.itemViewType) {
            PROGRESS_UP -> {}
            PROGRESS_MIDDLE ->
                holder.setBackgroundResource(R.id.middleLine, if (!item.isGreen) R.color.cd9d9d9 else R.color.lightGreen)

            PROGRESS_DOWN -> {
                holder.setBackgroundResource(R.id.step_down_line, if (!item.isGreen) R.color.cd9d9d9 else R.color.lightGreen)
                holder.setBackgroundResource(R.id.step_down_dot, if (item.isGreen) R.drawable.shape_circle_solid_green else R.drawable.shape_circle_solid_gray)
            }
        }

    }
}
