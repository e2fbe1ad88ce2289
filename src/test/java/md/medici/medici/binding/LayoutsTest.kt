/*
 * Checks every generated binding class by finding it in the build's list of source paths, calling
 * its static inflate method by reflection, and collecting the classes whose inflation threw. The
 * test fails once, listing all failures rather than stopping at the first.
 */
package md.medici.medici.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.medici.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4: every binding class of the build inflates its layout and finds each view it binds, with its type. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest : AppTest() {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(application, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = File("build/sources.txt").readLines().filter { "binding/" in it && it.endsWith("Binding.java") }
        // A path like a/binding/FooBinding.java becomes the class name a.binding.FooBinding.
        val types = bindings.map { Class.forName(it.removeSuffix(".java").replace('/', '.')) }
        val failures = types.mapNotNull { type ->
            val inflaters = type.methods.filter { it.name.startsWith("inflate") && it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
            val inflate = inflaters.maxByOrNull { it.parameterCount } ?: return@mapNotNull null
            // Arguments are cut to the method's arity: one parameter gets only the inflater, two
            // add the parent, three also pass attachToParent false.
            val arguments = listOf(inflater, FrameLayout(context), false).take(inflate.parameterCount)
            try {
                inflate.invoke(null, *arguments.toTypedArray())
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
