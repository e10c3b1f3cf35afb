package com.obleren.contactspace.info

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Lays the list out and clicks the row at [position]. */
fun RecyclerView.clickRow(position: Int) {
    measure(0, 0)
    layout(0, 0, 1080, 4000)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Clicks the view showing exactly [text] somewhere under this view (e.g. a popup's button). */
fun android.view.View.clickText(text: String) {
    fun find(v: android.view.View): android.view.View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    find(this)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
