/*
 * An open View that only draws. onDraw splits the height inside the paddings into 27 equal rows,
 * one for each of A to Z and one for '#', centered horizontally at half the width.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 字母索引条: the index letters drawn top to bottom, evenly spaced over the view's height.
 */
open class SideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val indexItems = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexItems.size
        val x = width / 2f
        for ((i, item) in indexItems.withIndex()) {
            // Row center minus half of (descent + ascent), which is negative, moves the baseline
            // so each glyph is centered in its row. For example, a height of 540 with no padding
            // gives 20 px rows, so 'A' is centered at y 10.
            val y = paddingTop + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(item, x, y, paint)
        }
    }
}
