/*
 * Draws alphabetical section headers for a company list. getItemOffsets reserves a strip of
 * mSectionHeight above position 0 and above each item whose section differs from the previous
 * item's. onDraw paints the header background and letter into that strip. onDrawOver then paints a
 * pinned header for the first visible item's section and slides it up as the next section's first
 * item arrives. mData must hold the adapter's items in the same order, because layout positions
 * index it directly.
 */
package com.obleren.contactspace.ui.login.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R

/**
 * @ClassName SectionItemDecoration
 */
class SectionItemDecoration(context: Context, data: List<CompanyInfo>?) : RecyclerView.ItemDecoration() {

    /**
     * Indexed by layout position in all three callbacks; a list shorter than the adapter's leaves
     * the extra items without headers.
     */
    private var mData: List<CompanyInfo>? = null

    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mSectionHeight: Int

    @ColorInt
    private val mBgColor: Int

    @ColorInt
    private val mTextColor: Int

    private val mTextSize: Int
    private val mTextPaint: TextPaint
    private val mBounds: Rect

    init {
        mData = data
        // Header strip height in pixels; it serves both as the reserved gap and as the height of
        // the pinned header.
        mSectionHeight = context.resources.getDimensionPixelSize(R.dimen.dp_32)
        mBgColor = ContextCompat.getColor(context, R.color.gray_02)
        mTextColor = ContextCompat.getColor(context, R.color.black1)
        mTextSize = context.resources.getDimensionPixelSize(R.dimen.dp_15)

        mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mBounds = Rect()
        mBgPaint.color = mBgColor

        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.color = mTextColor

    }

    /**
     * Only swaps the reference; the caller must trigger a relayout or redraw for new headers and
     * offsets to appear.
     */
    fun setData(data: List<CompanyInfo>?) {
        mData = data
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Visits only the attached children, so headers are drawn only for rows currently on
        // screen.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val position = params.viewLayoutPosition

            mData?.let {
                // The bounds check skips any position outside mData, such as extra rows beyond the
                // list.
                if (it.isNotEmpty() && position <= mData!!.size - 1 && position > -1) {

                    if (position == 0) {
                        drawSection(c, left, right, child, params, position)
                    } else {
                        // Uses the same rule as getItemOffsets, so a header is drawn only where a
                        // gap was reserved.
                        if (mData!![position].section != mData!![position - 1].section) {
                            drawSection(c, left, right, child, params, position)
                        }
                    }
                }

            }
        }
    }


    private fun drawSection(
        c: Canvas, left: Int, right: Int, child: View,
        params: RecyclerView.LayoutParams, position: Int
    ) {



        // Fills the reserved gap exactly: from the child's top minus its top margin, upward by
        // mSectionHeight.
        c.drawRect(
            left.toFloat(),
            (child.top - params.topMargin - mSectionHeight).toFloat(),
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            mBgPaint
        )

        mTextPaint.getTextBounds(
            mData!![position].section, 0, mData!![position].section.length,
            mBounds
        )
        // Centers the text vertically. With a strip of 32px and text 12px high, the baseline sits
        // 32/2 - 12/2 = 10px above the strip's bottom.
        c.drawText(
            mData!![position].section, child.paddingLeft.toFloat(),
            (child.top - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
            mTextPaint
        )
    }

    override fun onDrawOver(
        c: Canvas, parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Works only with a LinearLayoutManager; any other manager makes this cast throw.
        val manager = parent.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        // A negative position means no item is visible, so no pinned header is drawn.
        if (firstVisiblePosition < 0) return

        mData?.let {
            if (it.isNotEmpty() && firstVisiblePosition <= it.size - 1) {

                val section =
                    mData!![firstVisiblePosition].section
                // Assumes that the first visible position has a laid-out view holder; a null here
                // throws.
                val childInContact = parent.findViewHolderForLayoutPosition(
                    firstVisiblePosition
                )!!.itemView
                // Records whether the canvas was saved, so that restore runs only after a matching
                // save.
                var flag = false

                // Push the pinned header up when the next section's first item reaches it
                if (firstVisiblePosition + 1 < mData!!.size &&
                    section != mData!![firstVisiblePosition + 1].section &&
                    childInContact.height + childInContact.top < mSectionHeight
                ) {
                    c.save()
                    flag = true
                    // The offset is negative and moves the header up. For example, with a child
                    // height of 60, a top of -40 and a header height of 32, the offset is 60 - 40
                    // - 32 = -12, so the header's bottom meets the child's bottom at 20.
                    c.translate(
                        0f,
                        (childInContact.height + childInContact.top - mSectionHeight).toFloat()
                    )
                }

                // Pinned at the top padding and drawn over the items, because onDrawOver runs
                // after the children are drawn.
                c.drawRect(
                    parent.paddingLeft.toFloat(),
                    parent.paddingTop.toFloat(),
                    (parent.right - parent.paddingRight).toFloat(),
                    (parent.paddingTop + mSectionHeight).toFloat(),
                    mBgPaint
                )


                mTextPaint.getTextBounds(section, 0, section.length, mBounds)
                // Uses the same centering formula as drawSection, measured from the strip's bottom
                // at paddingTop + mSectionHeight.
                c.drawText(
                    section, childInContact.paddingLeft.toFloat(),
                    (parent.paddingTop + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2)).toFloat(),
                    mTextPaint
                )

                // Undoes the translate, so later decorations draw without the offset.
                if (flag) {
                    c.restore()
                }

            }
        }

    }

    /**
     * Reserves the space that onDraw paints into; other items get no offset.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Uses the layout position, matching onDraw, so the offsets and the painted headers stay
        // aligned during layout changes.
        val position = (view.layoutParams as RecyclerView.LayoutParams)
            .viewLayoutPosition

        mData?.let {
            if (it.isNotEmpty() && position <= mData!!.size - 1 && position > -1) {

                if (position == 0) {
                    // Expands to outRect.set(0, mSectionHeight, 0, 0): a top inset only.
                    outRect[0, mSectionHeight, 0] = 0
                } else {
                    if (mData!![position].section != mData!![position - 1].section) {
                        outRect[0, mSectionHeight, 0] = 0
                    }
                }
            }

        }
    }
}
