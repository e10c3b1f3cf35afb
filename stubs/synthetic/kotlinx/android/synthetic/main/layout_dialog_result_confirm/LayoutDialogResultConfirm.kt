// Stand-in for the kotlinx.android.synthetic accessors of layout layout_dialog_result_confirm (ids of com.obleren.contactspace's R.id), on View.
package kotlinx.android.synthetic.main.layout_dialog_result_confirm

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obleren.contactspace.R

val View.tvResultTitle: TextView get() = findViewById(R.id.tv_result_title)
val View.tvResultContent: TextView get() = findViewById(R.id.tv_result_content)
val View.btnConfirm: Button get() = findViewById(R.id.btn_confirm)
val View.iv_close: ImageView get() = findViewById(R.id.iv_close)
