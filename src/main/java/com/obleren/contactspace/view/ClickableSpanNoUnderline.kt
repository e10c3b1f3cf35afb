package com.obleren.contactspace.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan drawn in its own colour and without the underline; the click goes to the listener.
 */
open class ClickableSpanNoUnderline(
    private val color: Int,
    private val onClickListener: OnClickListener?
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClickListener?.onClick(widget, this)
    }

    fun interface OnClickListener {
        fun onClick(widget: View, span: ClickableSpanNoUnderline)
    }
}
