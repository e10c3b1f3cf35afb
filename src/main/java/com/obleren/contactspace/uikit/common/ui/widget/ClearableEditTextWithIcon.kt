/*
 * Shows the delete icon in the end compound-drawable slot whenever the field holds text,
 * refreshing it after every text change. A finger lifted over the icon area clears the text. No
 * icon exists until setDeleteImage supplies one.
 */
package com.obleren.contactspace.uikit.common.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a delete icon at its end while it holds text; a tap on the icon clears it.
 */
class ClearableEditTextWithIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Stays null until setDeleteImage is called. While null, no icon is shown and every touch goes
     * to the normal EditText handling.
     */
    private var deleteImage: android.graphics.drawable.Drawable? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showDelete()
        })
    }

    fun setDeleteImage(@DrawableRes resId: Int) {
        deleteImage = ContextCompat.getDrawable(context, resId)
        showDelete()
    }

    private fun showDelete() {
        val d = compoundDrawablesRelative
        // Relative slots 0, 1 and 3 (start, top, bottom) are kept as they are; only the end slot
        // is replaced.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (text.isNullOrEmpty()) null else deleteImage, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = deleteImage
        // The hit test measures x from the left edge. Example: width 600, paddingEnd 20 and an
        // icon 48 wide mean a lift to the right of x 532 clears the field.
        if (event.action == MotionEvent.ACTION_UP && icon != null && !text.isNullOrEmpty()
            && event.x > width - paddingEnd - icon.intrinsicWidth
        ) {
            // Emptying the text fires afterTextChanged, which removes the icon. Returning true
            // consumes the gesture.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
