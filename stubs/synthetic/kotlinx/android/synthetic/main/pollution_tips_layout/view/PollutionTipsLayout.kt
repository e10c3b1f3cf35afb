// Stand-in for the kotlinx.android.synthetic accessors of layout pollution_tips_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.pollution_tips_layout.view

import android.view.View
import android.widget.TextView
import com.obleren.contactspace.R

val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.btnConfirm: View get() = findViewById(R.id.btnConfirm)
