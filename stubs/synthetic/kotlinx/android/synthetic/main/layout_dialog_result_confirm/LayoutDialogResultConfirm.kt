// Stand-in for the kotlinx.android.synthetic accessors of layout layout_dialog_result_confirm (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.layout_dialog_result_confirm

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

val View.tvResultTitle: TextView get() = syntheticView("tv_result_title")
val View.tvResultContent: TextView get() = syntheticView("tv_result_content")
val View.btnConfirm: Button get() = syntheticView("btn_confirm")
val View.iv_close: ImageView get() = syntheticView("iv_close")
