/*
 * Binds each ProjectCategory in the given list to one item_manager_list_layout row, where only the
 * category name is shown in item_manager_title.
 */
package com.obleren.contactspace.ui.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.response.ProjectCategory

/**
 * 说明： 管理分类适配器
 */
class ManagerListAdapter(data: MutableList<ProjectCategory>) :
    BaseQuickAdapter<ProjectCategory, BaseViewHolder>(R.layout.item_manager_list_layout, data) {
    override fun convert(holder: BaseViewHolder, item: ProjectCategory) {
        holder.setText(R.id.item_manager_title, item.name)
    }
}
