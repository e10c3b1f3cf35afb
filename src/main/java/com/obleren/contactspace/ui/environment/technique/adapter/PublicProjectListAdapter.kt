/*
 * Binds open projects to rows with load-more support, showing name, date range and technician
 * payment.
 */
package com.obleren.contactspace.ui.environment.technique.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.Project

/**
 * Open projects on the workbench: title, dates and the technician's payment.
 */
class PublicProjectListAdapter(data: MutableList<Project>) :
    BaseQuickAdapter<Project, BaseViewHolder>(R.layout.item_public_project_layout, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Project) {
        holder.setText(R.id.tvPublicTitle, item.name)
            .setText(R.id.tvPublicDate, "${item.startDate.take(10)}~${item.endDate.take(10)}")
            .setText(R.id.tvPublicPrice, "¥${item.techPayment}")
    }
}
