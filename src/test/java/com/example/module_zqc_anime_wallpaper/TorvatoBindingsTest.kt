/*
 * Loads every generated binding class by reflection, from the file names under
 * src/main/java/com/torvato/app/databinding. It checks that inflate puts the binding's one
 * TextView directly under the root, and that bind on a view without that child fails with a
 * message naming its resource id.
 */
package com.example.module_zqc_anime_wallpaper

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class TorvatoBindingsTest {

    @Test
    fun eachBindingInflatesItsLayoutAndFindsItsTextView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val inflater = LayoutInflater.from(context)
        // list() gives null if the folder is missing, and !! then throws.
        val names = File("src/main/java/com/torvato/app/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(10, names.size)
        for (name in names) {
            val cls = Class.forName("com.torvato.app.databinding.$name")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // single throws unless the binding has exactly one public TextView field.
            val textView = cls.fields.single { it.type == TextView::class.java }.get(binding) as TextView
            assertTrue(name, textView.parent === binding.root)

            val error = try {
                cls.getMethod("bind", View::class.java).invoke(null, LinearLayout(context))
                null
            } catch (e: InvocationTargetException) {
                // Reflection wraps what bind throws; the unwrapped exception carries the message.
                e.targetException
            }
            // If bind succeeds, error is null and this assertion fails.
            assertEquals(
                "Missing required view with ID: " + context.resources.getResourceName(textView.id),
                error?.message
            )
        }
    }
}
