/*
 * Binds each ProjectBtn to a row that shows only its name; no child-click views are registered, so
 * click handling is left to listeners the host sets.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ProjectBtn

class ProjectBtnListAdapter (data: MutableList<ProjectBtn>) : BaseQuickAdapter<ProjectBtn, BaseViewHolder>(
    R.layout.item_project_btn_layout, data
) {

    override fun convert(helper: BaseViewHolder, item: ProjectBtn) {
        helper.setText(R.id.item_project_btn, item.name)

    }
}
