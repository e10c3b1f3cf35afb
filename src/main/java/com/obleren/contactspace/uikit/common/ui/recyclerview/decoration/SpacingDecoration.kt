package com.obleren.contactspace.uikit.common.ui.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list (vertical) and of a row (horizontal); includeEdge also before
 * the first and after the last.
 */
class SpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.top = if (position == 0 && !includeEdge) 0 else verticalSpacing
        outRect.bottom = if (position == count - 1 && includeEdge) verticalSpacing else 0
        outRect.left = if (includeEdge) horizontalSpacing else 0
        outRect.right = if (includeEdge) horizontalSpacing else 0
    }
}
