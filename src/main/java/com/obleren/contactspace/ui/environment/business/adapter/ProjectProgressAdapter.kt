/*
 * Draws a vertical progress timeline of ProgressItem entries. It picks one of three step layouts
 * by row position, so the first and last rows get their own top and bottom styling, then fills in
 * name, description and a short date and time.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.ProgressItem

class ProjectProgressAdapter(data: MutableList<ProgressItem>) : BaseDelegateMultiAdapter<ProgressItem, BaseViewHolder>(data) {


    init {
        // first item: top step, last item: bottom step, others: middle step
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ProgressItem>() {
            override fun getItemType(data: List<ProgressItem>, position: Int): Int {
                // A one-item list gets type 0 because the position check runs first; a two-item
                // list gets types 0 and 2.
                return if (position == 0) 0 else if (position == data.lastIndex) 2 else 1
            }
        })
        multiTypeDelegate?.addItemType(0, R.layout.item_project_step_up)
            ?.addItemType(1, R.layout.item_project_step_middle)
            ?.addItemType(2, R.layout.item_project_step_down)
    }

    override fun convert(helper: BaseViewHolder, item: ProgressItem) {
        helper.setText(R.id.tvName,item.realName)
        helper.setText(R.id.tvDetail,item.description)
        // For a yyyy-MM-dd HH:mm timestamp, characters 5–9 give MM-dd and characters 11–15 give
        // HH:mm.
        helper.setText(R.id.tvDate,item.insertTime!!.substring(5, 10))
        helper.setText(R.id.tvTime,item.insertTime!!.substring(11, 16))

    }
}
