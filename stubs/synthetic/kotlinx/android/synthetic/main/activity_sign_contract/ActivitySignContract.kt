// Stand-in for the kotlinx.android.synthetic accessors of layout activity_sign_contract (ids of com.obleren.contactspace's R.id), on Activity.
package kotlinx.android.synthetic.main.activity_sign_contract

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import kotlinx.android.synthetic.syntheticView

val Activity.etPrice: EditText get() = syntheticView("etPrice")
val Activity.tvAttachment: TextView get() = syntheticView("tvAttachment")
