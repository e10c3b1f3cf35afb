// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_notification (ids of com.obleren.contactspace's R.id), on Activity.
package kotlinx.android.synthetic.main.activity_my_notification

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obleren.contactspace.R

val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
