/*
 * A ScrollView that passes only the new vertical offset from each onScrollChanged to one optional
 * listener, after the base class has handled the change.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that reports every change of its vertical scroll position.
 */
class MyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var onScrollListener: OnScrollListener? = null

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnScrollListener(listener: OnScrollListener) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScroll(t)
    }

    interface OnScrollListener {
        fun onScroll(scrollY: Int)
    }
}
