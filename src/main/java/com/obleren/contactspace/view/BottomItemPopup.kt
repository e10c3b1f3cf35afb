/*
 * Builds its rows at runtime: onCreate adds one TextView per label, in list order, to the layout's
 * item container. Each row's click handler captures its own index. Subclasses pass only labels and
 * a callback, so the position a caller receives is the label's index in the list it passed.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.obleren.contactspace.R

/**
 * 底部选项弹窗: one row per item and a cancel row. A tap on an item passes its position to
 * onSelect, then the popup is dismissed; cancel only dismisses.
 */
open class BottomItemPopup(
    context: Context,
    private val items: List<String>,
    private val onSelect: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_list
    }

    override fun onCreate() {
        super.onCreate()
        val itemLayout = findViewById<LinearLayout>(R.id.popupItemLayout)
        // Converts 50 dp to pixels for this screen and truncates the result, so 50 at density 3
        // gives 150.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
        items.forEachIndexed { position, item ->
            val textView = TextView(context).apply {
                text = item
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setOnClickListener {
                    onSelect(position)
                    dismiss()
                }
            }
            // Full width and a fixed height, so every row is the same size whatever its label.
            itemLayout.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
        findViewById<TextView>(R.id.btnPopupCancel).setOnClickListener { dismiss() }
    }
}
