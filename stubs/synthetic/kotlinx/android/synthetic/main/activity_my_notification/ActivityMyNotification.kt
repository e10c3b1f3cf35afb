// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_notification (ids of com.obleren.contactspace's R.id), on Activity.
package kotlinx.android.synthetic.main.activity_my_notification

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.syntheticView

val Activity.refreshLayout: SwipeRefreshLayout get() = syntheticView("refreshLayout")
