/*
 * Popup attached to an anchor view that lists dictionary items in a three-column grid, preceded by
 * an extra entry whose other fields hold placeholder values. onCreate builds the list and binds
 * it, and tapping a cell reports its position and closes the popup.
 */
package com.obleren.contactspace.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopup.core.AttachPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.ui.expert.adapter.ProfessionSelectAdapter
import kotlinx.android.synthetic.main.popup_profession_select.view.*

class ProfessionSelectPopup(
    context: Context,
    private val dictList: List<DictItem>,
    val listener: OnSelectListener
) : AttachPopupView(context) {

    private val mData: MutableList<DictItem> = mutableListOf()

    val adapter: ProfessionSelectAdapter by lazy { ProfessionSelectAdapter(mData) }

    override fun onCreate() {
        super.onCreate()

        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter

        // leading "all" entry
        mData.add(
            DictItem(
                emptyList(),
                "",
                0,
                0,
                "",
                "全部",
                Any(),
                Any(),
                "",
                false
            )
        )
        // Because the extra entry sits at index 0, a reported position p maps to dictList[p - 1],
        // and position 0 means the extra entry.
        mData.addAll(dictList)
        adapter.setList(mData)

        adapter.setOnItemClickListener { _, _, position ->
            listener.onSelect(position)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_profession_select
    }

}
