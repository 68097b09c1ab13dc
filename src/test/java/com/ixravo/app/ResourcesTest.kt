/*
 * Robolectric checks that the app's resource ids and view bindings agree with its compiled
 * resources.
 */
package com.ixravo.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Every id the hand-written R classes give names the resource of that type and name. */
    @Test
    fun givenRIdsResolveToTheirResources() {
        // The app's own R is checked together with those of three library packages.
        val rClasses = listOf(R::class.java, com.telnolin.myutils.R::class.java,
            com.norritra.bdfanyi.R::class.java, com.norritra.doc.R::class.java)
        var checked = 0
        // styleable is skipped because its fields hold attribute index arrays and offsets, not
        // resource ids.
        for (type in rClasses.flatMap { it.declaredClasses.toList() }.filter { it.simpleName != "styleable" }) {
            // Each int field must resolve to its own class and field name, e.g. string.please_wait
            // to string/please_wait.
            for (field in type.declaredFields.filter { f -> f.type == Int::class.javaPrimitiveType }) {
                val id = field.getInt(null)
                assertEquals("${type.simpleName}.${field.name} = $id", "${type.simpleName}/${field.name}",
                    "${app.resources.getResourceTypeName(id)}/${app.resources.getResourceEntryName(id)}")
                checked++
            }
        }
        // Pins one literal id to its entry name.
        assertEquals("please_wait", app.resources.getResourceEntryName(2131886881))
        // The count keeps the loop from passing by finding no fields at all.
        assert(checked > 1000)
    }

    /** Every ViewBinding inflates its layout: bind() finds each view it looks up. */
    @Test
    fun everyBindingInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
        // Binding names come from source files under a relative path, so this must run with the
        // module as the working directory.
        val names = File("src/main/java/com/ixravo/app/databinding").list()!!.map { it.removeSuffix(".java") }.sorted()
        for (name in names) {
            val binding = Class.forName("com.ixravo.app.databinding.$name")
            try {
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Unwraps the reflection wrapper so the failure names the binding and the real
                // inflate error.
                throw AssertionError("$name: ${e.targetException.message}", e.targetException)
            }
        }
        // Fails whenever a binding is added or removed without this count being changed.
        assertEquals(60, names.size)
    }
}
