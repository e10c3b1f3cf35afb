/*
 * Binds the title and a BaseQuickAdapter over items in onCreate, with each row showing the item's
 * label. A row click passes that row's position to the listener and then closes the popup.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 字典项选择: a titled list of the items' labels; a tap passes the item's position to the
 * listener, then dismisses.
 */
class ExploreBottomPopup(
    context: Context,
    private val title: String,
    private val items: MutableList<DictItem>,
    val listener: OnSelectListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.explore_bottom_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        // Each row's item_explore_title view shows the item's label.
        val adapter = object : BaseQuickAdapter<DictItem, BaseViewHolder>(R.layout.item_export_bottom_layout, items) {
            override fun convert(holder: BaseViewHolder, item: DictItem) {
                holder.setText(R.id.item_explore_title, item.label)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            listener.onSelect(position)
            dismiss()
        }
        // LinearLayoutManager(context) lays rows out vertically. A RecyclerView without a layout
        // manager shows no rows.
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // this.adapter is the RecyclerView's property. The plain adapter on the right is the
            // local quick adapter, because a local variable wins over the receiver's member.
            this.adapter = adapter
        }
    }
}
