// Stand-in for the kotlinx.android.synthetic accessors of layout pollution_tips_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.pollution_tips_layout.view

import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

val View.tvTitle: TextView get() = syntheticView("tvTitle")
val View.btnConfirm: View get() = syntheticView("btnConfirm")
