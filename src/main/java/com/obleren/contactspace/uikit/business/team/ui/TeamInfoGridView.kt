package com.obleren.contactspace.uikit.business.team.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * The members' grid, as tall as its rows (it sits in a scrolling page).
 */
class TeamInfoGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
