/*
 * Binds each project to an item_project_list row showing its number, name and insert time.
 */
package com.obleren.contactspace.ui.projects.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.article.response.ProjectItem

class ProjectListAdapter(list: MutableList<ProjectItem>) : BaseQuickAdapter<ProjectItem, BaseViewHolder>(R.layout.item_project_list, list) {
    override fun convert(helper: BaseViewHolder, item: ProjectItem) {
        // The date shows only the first ten characters of insertTime, so insertTime must be at
        // least that long or substring throws.
        helper.setText(R.id.tvRegisterCode, item.projectNo).setText(R.id.tvDetail, item.name)
                .setText(R.id.tvDate, item.insertTime.substring(0, 10))
    }
}
