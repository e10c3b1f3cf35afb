/*
 * getItemOffsets reserves a gap after each item except the last, and onDraw paints a rectangle
 * into that gap for each attached child. Both use the same skip rule, so lines appear only where
 * space was reserved. A vertical line spans the list's width inside its padding; a horizontal one
 * spans its height inside its padding.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * 列表分割线: a 1 px light grey line after every item but the last. orientation is that of the
 * list (1 = vertical, lines under items; 0 = horizontal, lines right of items).
 */
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * The density is truncated to an int, halved, and kept at least 1. Density 2.75 gives max(1,
     * 2/2) = 1, density 1.5 gives max(1, 0) = 1, and density 4 gives 2.
     */
    private val size = max(1, context.resources.displayMetrics.density.toInt() / 2)
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // An unknown position and the last item get no gap. With 5 items, positions 0 to 3 get one
        // and position 4 does not; an empty adapter gives count - 1 = -1, so no view gets one.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // This is the same condition as in getItemOffsets, so nothing is drawn over a child
            // that has no gap after it.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The child's bottom edge is the top of the gap reserved below it, so the
                // rectangle fills exactly that gap.
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + size, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
