/*
 * Checks under Robolectric that each layout with a generated binding class, or with an entry in
 * the generated data-binding mapper, inflates to an instance of that class. Candidate layouts come
 * from the fields of R.layout; each layout name is turned into a binding class name and its id is
 * looked up in the mapper's private id table and tag lookup. Problems are gathered as text and
 * reported in one assertion, so one broken layout does not hide the others.
 */
package com.jaltato.customer

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    /**
     * Every layout the app's mapper knows, by its id table or by its tag table, inflates through
     * DataBindingUtil into its binding class, and every layout with a plain view binding through
     * that class, with every view of the binding found.
     */
    @Test
    fun everyBoundLayoutInflatesWithAllItsViews() {
        // an activity of the app's theme, as the fragment containers in the layouts need one
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        // Reads a private static field by reflection, so the test depends on the generated mapper
        // keeping this field name.
        val table = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val layouts = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name
            val id = field.getInt(null)
            // For example, "activity_main" becomes "ActivityMainBinding".
            val className = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val type = try {
                Class.forName("com.jaltato.customer.databinding.$className")
            } catch (e: ClassNotFoundException) {
                null
            }
            // The code treats a result of 0 as a tag the mapper does not know.
            val mapped = table.indexOfKey(id) >= 0 || mapper.getLayoutId("layout/${name}_0") != 0
            // A layout with neither a class nor a mapping is skipped; a mapped layout without a
            // class is kept so it fails below with "no binding class".
            if (type == null && !mapped) null else Triple(name, id, type)
        }
        val failures = layouts.mapNotNull { (name, id, type) ->
            try {
                checkNotNull(type) { "no binding class" }
                val binding = if (ViewDataBinding::class.java.isAssignableFrom(type)) {
                    check(table.indexOfKey(id) >= 0) { "not in the id table" }
                    check(mapper.getLayoutId("layout/${name}_0") == id) { "tag not mapped to the layout" }
                    DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
                } else if (type.methods.any { it.name == "inflate" && it.parameterCount == 1 }) {
                    type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } else {
                    // a <merge> layout, inflated into its parent
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                }
                // Guards against the inflater returning some other binding than the one named
                // after the layout.
                check(type.isInstance(binding)) { "got ${binding?.javaClass?.name}, not ${type.simpleName}" }
                // Only public, final instance fields holding a View or a nested ViewBinding count
                // as views of the binding.
                val missing = type.fields.filter {
                    Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                        (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)) &&
                        it.get(binding) == null
                }.map { it.name }
                check(missing.isEmpty()) { "null fields $missing" }
                null
            } catch (e: Throwable) {
                "$name: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        // The assertion message lists every failure, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
