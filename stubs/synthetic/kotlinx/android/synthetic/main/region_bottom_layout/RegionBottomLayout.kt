// Stand-in for the kotlinx.android.synthetic accessors of layout region_bottom_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.region_bottom_layout

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.syntheticView

val View.recyclerView: RecyclerView get() = syntheticView("recyclerView")
val View.tvProvince: TextView get() = syntheticView("tv_province")
val View.tvCity: TextView get() = syntheticView("tv_city")
val View.tvArea: TextView get() = syntheticView("tv_area")
val View.lineProvince: View get() = syntheticView("line_province")
val View.lineCity: View get() = syntheticView("line_city")
val View.lineArea: View get() = syntheticView("line_area")
val View.provinceLayout: RelativeLayout get() = syntheticView("province_layout")
val View.cityLayout: RelativeLayout get() = syntheticView("city_layout")
val View.areaLayout: RelativeLayout get() = syntheticView("area_layout")
val View.chooseLocationLayout: LinearLayout get() = syntheticView("chooseLocationLayout")
