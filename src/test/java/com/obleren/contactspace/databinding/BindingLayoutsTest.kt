/*
 * Inflates every generated binding class of the databinding package found in file directories on
 * the class path. Inflation runs under an AppCompat activity with AppTheme, after installing the
 * emoji provider. An exception thrown inside inflate is recorded instead of ending the test. The
 * test fails if no binding class was found or if any inflation failed, and the message lists each
 * class with its cause.
 */
package com.obleren.contactspace.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.obleren.contactspace.R
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The package as a resource path. It is used to find the directories and, with slashes turned
     * into dots, to build the class names.
     */
    private val pkg = "com/obleren/contactspace/databinding"

    /** Binding classes of the package on the class path, from every directory that holds the package. */
    private fun bindingClassNames(): List<String> =
        javaClass.classLoader!!.getResources(pkg).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { pkg.replace('/', '.') + "." + it.removeSuffix(".class") }
            .distinct()
            .sorted()

    @Test
    fun everyBindingFindsAllItsViewsInItsLayout() {
        // Installed before any layout is inflated, so emoji views in the layouts can be created.
        EmojiManager.install(GoogleEmojiProvider())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, so it is in place when the activity is
        // created and its views are inflated.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)

        val names = bindingClassNames()
        val failures = mutableListOf<String>()
        for (name in names) {
            val cls = Class.forName(name, true, javaClass.classLoader)
            // A fresh parent for each binding, so views attached by a merge layout do not pile up
            // from one binding to the next.
            val parent = FrameLayout(activity)
            try {
                val binding = try {
                    // The three-argument inflate, with attachToParent false, serves ordinary
                    // layouts.
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                } catch (e: NoSuchMethodException) {
                    // a <merge> layout: inflated into the parent, which becomes the root
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                }
                // The class name is the assertion message, so a wrong return type names the
                // binding.
                assertTrue(name, cls.isInstance(binding))
            } catch (e: InvocationTargetException) {
                // Method.invoke wraps anything thrown inside inflate in InvocationTargetException.
                // The underlying exception is recorded and the loop goes on. Other exceptions,
                // such as a missing two-argument inflate, are not caught here.
                failures += "${cls.simpleName}: ${e.targetException}"
            }
        }
        println("BindingLayoutsTest: ${names.size - failures.size} of ${names.size} bindings inflated")
        assertTrue("no binding class on the class path", names.isNotEmpty())
        // The message is the joined failure list, so one failing run shows every binding that did
        // not inflate.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
