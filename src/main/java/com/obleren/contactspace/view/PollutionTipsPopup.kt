/*
 * Centered dialog showing a fixed message whose bracketed section is drawn in a highlight colour
 * through a clickable span, with a confirm button that closes it.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import kotlinx.android.synthetic.main.pollution_tips_layout.view.*

class PollutionTipsPopup(context: Context) : CenterPopupView(context) {

    private val content = "关于【通用工序】的执行要"
    private val directory = "【通用工序】"
    override fun onCreate() {
        super.onCreate()
        val builder = SpannableStringBuilder(content)
        val color = ContextCompat.getColor(context, R.color.c64B765)
        // The span range is found by searching content for directory, so both strings must be
        // edited together. If directory were absent, indexOf would return -1 and setSpan would
        // throw.
        builder.setSpan(
            SpanClickableSpan(color, ClickableSpanNoUnderline.OnClickListener { _, _ ->
            }),
            content.indexOf(directory),
            content.indexOf(directory) + directory.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvTitle.text = builder
        btnConfirm.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pollution_tips_layout
    }

}
