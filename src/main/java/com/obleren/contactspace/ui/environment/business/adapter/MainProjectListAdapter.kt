/*
 * Lists Project rows with load-more support and opens ProjectDetailActivity for a tapped row,
 * passing the project id as text. Subclasses inherit both the binding and the click handling.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity

/**
 * A role's work list of projects; tapping a row opens that project's detail.
 */
open class MainProjectListAdapter(data: MutableList<Project>) :
    BaseQuickAdapter<Project, BaseViewHolder>(R.layout.item_project_list, data), LoadMoreModule {

    init {
        // Set once in init, so every subclass gets the same tap behaviour.
        setOnItemClickListener { _, _, position ->
            ProjectDetailActivity.start(context, getItem(position).id.toString())
        }
    }

    override fun convert(holder: BaseViewHolder, item: Project) {
        // take(10) keeps the first ten characters of insertTime, the date part when it starts with
        // a yyyy-MM-dd date; a shorter string is shown whole.
        holder.setText(R.id.tvRegisterCode, item.projectNo).setText(R.id.tvDetail, item.name)
            .setText(R.id.tvDate, item.insertTime.take(10))
    }
}
