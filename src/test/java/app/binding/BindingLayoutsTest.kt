/*
 * Finds every generated binding class by listing the binding source folder and calls its static
 * inflate method by reflection under a themed activity. Each failure is recorded by its innermost
 * cause instead of stopping the loop, so one run reports every broken layout at once. A count
 * check keeps an empty scan from passing.
 */
package app.binding

import com.nortetec.redhat.base.ui.BaseActivity
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

/** Every layout inflates through its binding class, so no screen fails to open for want of a resource. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        // The app theme is applied so that layouts using theme attributes can resolve them.
        activity.setTheme(com.nortetec.redhat.R.style.Theme_RedHat)
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val failures = mutableListOf<String>()
        // The path is relative to the working directory, which must be the module root for this to
        // find the sources.
        val names = File("src/main/java/app/binding").listFiles()!!.filter { it.name.endsWith("Binding.java") }
            .map { it.name.removeSuffix(".java") }
        for (name in names) {
            val type = Class.forName("app.binding.$name")
            val inflate = type.methods.filter { Modifier.isStatic(it.modifiers) && it.name == "inflate" }
                .maxBy { it.parameterTypes.size }
            try {
                // copyOf cuts [inflater, parent, false] to the method's parameter count: two
                // parameters receive [inflater, parent].
                inflate.invoke(null, *arrayOf<Any>(inflater, parent, false).copyOf(inflate.parameterTypes.size))
            } catch (e: Exception) {
                var cause: Throwable = e
                // Reflection wraps the layout's error in an InvocationTargetException, so this
                // walks to the innermost cause to report the real error.
                while (cause.cause != null) cause = cause.cause!!
                failures += "$name: ${cause.toString().take(300)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // A minimum count keeps the test from passing when the folder scan finds nothing.
        assertTrue(names.size > 400)
    }
}
