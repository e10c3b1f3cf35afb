/*
 * main starts a StubServer on the port in contactspace.port (0 lets it pick one), publishes its
 * URL through the contactspace.server property and prints it. It then runs this class through
 * JUnitCore, prints every failure trace, stops the server and exits with 0 on success or 1
 * otherwise. start walks from the package's launch intent through the screens each one starts,
 * then dumps visible texts and renders the decor view to a PNG under app.outputDir, which defaults
 * to target.
 */
package com.obleren.contactspace

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obleren.contactspace.stubserver.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * The start command (not a test: surefire doesn't pick this name): starts the stand-in server, then the
 * launcher activity under Robolectric, follows the screens it opens, prints the texts of the screen it
 * reaches and leaves a screenshot in target/start.png.
 *
 *   mvn -B -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val ctx = RuntimeEnvironment.getApplication()
        var intent: Intent? = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        var activity: Activity? = null
        var hops = 0
        // Follows at most four screens. Each activity is built and set up, the main looper is
        // idled so posted work runs, and whatever that screen started becomes the next intent. A
        // screen that starts nothing ends the walk.
        while (intent != null && hops++ < 4) {
            println("starting ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        dump(root, "")
        // coerceAtLeast(1) keeps createBitmap from being given a zero size when the decor view was
        // never laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("app.outputDir", "target"), "start.png")
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("reached ${activity.javaClass.name}; screenshot: $out")
    }

    private fun dump(v: View, indent: String) {
        // A view that is not VISIBLE is skipped along with its whole subtree. The indent is passed
        // on unchanged, so the printed list is flat.
        if (v.visibility != View.VISIBLE) return
        (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { println("$indent$it") }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), indent)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer.start(Integer.getInteger("contactspace.port", 0))
            System.setProperty("contactspace.server", "http://localhost:${server.port}/")
            println("stand-in server: http://localhost:${server.port}/")
            val result = JUnitCore().run(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
