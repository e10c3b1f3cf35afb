/*
 * A centered confirm dialog that shows the given title and content. It reports the user's choice
 * as a number to the listener and then closes itself.
 */
package com.obleren.contactspace.view

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OnSelectListener
import kotlinx.android.synthetic.main.layout_dialog_result_confirm.*

class ResultConfirmPopup(
    context: Context, private val titleStr: String, private val contentStr: String, val listener: OnSelectListener,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_result_confirm
    }

    override fun onCreate() {
        super.onCreate()
        tvResultTitle.text = titleStr
        tvResultContent.text = contentStr
        //确定
        btnConfirm.setOnClickListener {
            // The listener gets 0 for confirm and 1 for the close icon; each handler calls it
            // before dismiss.
            listener.onSelect(0)
            dismiss()
        }
        //关闭
        iv_close.setOnClickListener {
            listener.onSelect(1)
            dismiss()
        }
    }
}
