// Stand-in for the kotlinx.android.synthetic accessors of layout popup_profession_select (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.popup_profession_select.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.syntheticView

val View.recyclerView: RecyclerView get() = syntheticView("recyclerView")
