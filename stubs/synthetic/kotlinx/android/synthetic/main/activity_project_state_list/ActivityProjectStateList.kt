// Stand-in for the kotlinx.android.synthetic accessors of layout activity_project_state_list (ids of com.obleren.contactspace's R.id), on Activity.
package kotlinx.android.synthetic.main.activity_project_state_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.syntheticView

val Activity.recyclerView: RecyclerView get() = syntheticView("recyclerView")
