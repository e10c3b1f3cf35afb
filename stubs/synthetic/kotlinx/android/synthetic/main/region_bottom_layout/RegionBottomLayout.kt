// Stand-in for the kotlinx.android.synthetic accessors of layout region_bottom_layout (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.region_bottom_layout

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R

/**
 * Each getter here is declared non-null, so a view missing from the hierarchy throws at the call,
 * whereas the plugin's accessors return a platform type that lets null through.
 */
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.tvProvince: TextView get() = findViewById(R.id.tv_province)
val View.tvCity: TextView get() = findViewById(R.id.tv_city)
val View.tvArea: TextView get() = findViewById(R.id.tv_area)
val View.lineProvince: View get() = findViewById(R.id.line_province)
val View.lineCity: View get() = findViewById(R.id.line_city)
val View.lineArea: View get() = findViewById(R.id.line_area)
val View.provinceLayout: RelativeLayout get() = findViewById(R.id.province_layout)
val View.cityLayout: RelativeLayout get() = findViewById(R.id.city_layout)
val View.areaLayout: RelativeLayout get() = findViewById(R.id.area_layout)
val View.chooseLocationLayout: LinearLayout get() = findViewById(R.id.chooseLocationLayout)
