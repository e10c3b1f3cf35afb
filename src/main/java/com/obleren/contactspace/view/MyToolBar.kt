/*
 * Compound toolbar view that inflates its own layout, reads a title, a hide-line flag and a
 * transparency flag from XML attributes, and wires the left button. With no custom listener set,
 * the left button finishes the hosting Activity. setCustomBackListener replaces that behaviour,
 * and passing null restores it.
 */
package com.obleren.contactspace.view

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obleren.contactspace.R

class MyToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView
    private lateinit var tvLeft: TextView
    private lateinit var toolbarLayout: RelativeLayout
    private lateinit var ivLeftIcon: LinearLayout
    private lateinit var toolBarLine: View
    private var listener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_tool_bar, this, true)
        toolbarLayout = this.findViewById(R.id.toolbarLayout)
        tvTitle = this.findViewById(R.id.tvTitle)
        tvLeft = this.findViewById(R.id.tvLeft)
        ivLeftIcon = this.findViewById(R.id.btnLeftIcon)
        toolBarLine = this.findViewById(R.id.toolbarLine)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MyToolBar)
        // Values are read by index into the MyToolBar styleable array, so these indices must match
        // the order of its attributes. A missing title gives null text, and both flags default to
        // false, which means the line is shown and the background is white.
        val title = typedArray.getString(1)
        val hideLine = typedArray.getBoolean(2, false)
        val transparent = typedArray.getBoolean(0, false)

        tvTitle.text = title
        toolBarLine.visibility = if (hideLine) View.GONE else View.VISIBLE
        if (transparent) {
            toolbarLayout.setBackgroundResource(R.color.transparent)
        } else {
            toolbarLayout.setBackgroundResource(R.color.white)
        }
        // Recycled only after every value has been read, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        ivLeftIcon.setOnClickListener {
            if (listener != null) {
                listener?.onClick(it)
            } else {
                // If the view is hosted in a context that is not an Activity, such as a wrapped
                // context, the tap does nothing.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        }
    }

    fun setLeftText(text: String) {
        tvLeft.text = text
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setCustomBackListener(listener: OnClickListener?) {
        this.listener = listener
    }

}
