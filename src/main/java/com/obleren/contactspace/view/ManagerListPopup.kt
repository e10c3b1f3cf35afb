/*
 * Shows a bottom sheet with a title and a vertical list of the given project categories, and
 * reports which row was tapped. onCreate binds the inflated views. A row tap forwards the row
 * position to listener and then closes the sheet, while the close button only dismisses without
 * notifying.
 */
package com.obleren.contactspace.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.ui.project.adapter.ManagerListAdapter
import kotlinx.android.synthetic.main.manager_list_layout.view.*

class ManagerListPopup(
    context: Context,
    private val title: String,
    private val data: MutableList<ProjectCategory>,
    val listener: OnSelectListener
) : BottomPopupView(context) {

    // Built on first access, which happens in onCreate, over the same list passed to the
    // constructor.
    private val adapter: ManagerListAdapter by lazy { ManagerListAdapter(data) }

    override fun onCreate() {
        super.onCreate()
        tvTitle.text = title
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        btnClose.setOnClickListener { dismiss() }
        adapter.setOnItemClickListener { _, _, position ->
            listener.onSelect(position)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.manager_list_layout
    }

}
