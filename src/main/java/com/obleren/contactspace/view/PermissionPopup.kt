/*
 * A centered confirm dialog that reuses popup_center_confirm, fills its title and body from the
 * constructor and relabels both buttons in code. The caller alone decides what the 0 or 1 it
 * receives leads to.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 权限说明: 0 cancel, 1 go to the settings. The listener runs before the popup is dismissed.
 */
class PermissionPopup(
    context: Context,
    private val title: String,
    private val content: String,
    val listener: OnSelectListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_center_confirm
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPopupTitle).text = title
        findViewById<TextView>(R.id.tvPopupContent).text = content
        // The button texts are set after super.onCreate has inflated the layout, so they replace
        // whatever the shared layout shows.
        findViewById<TextView>(R.id.btnPopupCancel).apply {
            text = "取消"
            setOnClickListener {
                listener.onSelect(0)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.btnPopupConfirm).apply {
            text = "去设置"
            setOnClickListener {
                listener.onSelect(1)
                dismiss()
            }
        }
    }
}
