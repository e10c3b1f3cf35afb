/*
 * Lists ProjectType entries in item_project_type_layout with LoadMoreModule paging, showing each
 * type's name. The data starts as null, so rows come from data supplied later.
 */
package com.obleren.contactspace.ui.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ProjectType

class ProjectTypeAdapter:
    BaseQuickAdapter<ProjectType, BaseViewHolder>(R.layout.item_project_type_layout, null) ,
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProjectType) {
        // The "more" view is hidden whenever item.isMore is true and shown when it is false.
        holder.setGone(R.id.item_project_type_more,item.isMore)
        holder.setText(R.id.item_project_type_name,item.type.name)



    }

}
