// Stand-in for the kotlinx.android.synthetic accessors of layout region_top_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.region_top_layout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.syntheticView

val View.rv_province: RecyclerView get() = syntheticView("rv_province")
val View.rv_city: RecyclerView get() = syntheticView("rv_city")
