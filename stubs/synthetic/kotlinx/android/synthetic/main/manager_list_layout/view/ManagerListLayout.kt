// Stand-in for the kotlinx.android.synthetic accessors of layout manager_list_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.manager_list_layout.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R

val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.btnClose: View get() = findViewById(R.id.btnClose)
