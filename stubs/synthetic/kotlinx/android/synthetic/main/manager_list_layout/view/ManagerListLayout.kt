// Stand-in for the kotlinx.android.synthetic accessors of layout manager_list_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.manager_list_layout.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.syntheticView

val View.tvTitle: TextView get() = syntheticView("tvTitle")
val View.recyclerView: RecyclerView get() = syntheticView("recyclerView")
val View.btnClose: View get() = syntheticView("btnClose")
