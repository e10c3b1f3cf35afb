// Stand-in for what the removed kotlinx.android.synthetic plugin generated: finds a view by its id name in com.obleren.contactspace's R.id.
package kotlinx.android.synthetic

import android.app.Activity
import android.content.res.Resources
import android.view.View

internal fun syntheticId(resources: Resources, name: String): Int =
    resources.getIdentifier(name, "id", "com.obleren.contactspace")

internal fun <T : View> View.syntheticView(name: String): T = findViewById(syntheticId(resources, name))

internal fun <T : View> Activity.syntheticView(name: String): T = findViewById(syntheticId(resources, name))
