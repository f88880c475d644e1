/*
 * Pins Wallpaper's JSON shape with Moshi: only title and sub_list are read and written, and both
 * are required and non-null.
 */
package com.example.module_zqc_anime_wallpaper

import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WallpaperJsonTest {
    // The same Moshi that ServiceCreator builds.
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Wallpaper::class.java)

    @Test
    fun decodesAndEncodesTitleAndSubListOnly() {
        // Asserts that the code-generated adapter is the one in use, wrapped by nullSafe.
        assertEquals("GeneratedJsonAdapter(Wallpaper).nullSafe()", adapter.toString())
        val wallpaper = adapter.fromJson("""{"title":"星空","extra":{"a":1},"url":"x","sub_list":["a.png","b.png"]}""")!!
        // Unknown keys such as extra and url are skipped, and the second field gets "".
        assertEquals(Wallpaper("星空", "", listOf("a.png", "b.png")), wallpaper)
        assertEquals("""{"title":"t","sub_list":["u"]}""", adapter.toJson(Wallpaper("t", "ignored", listOf("u"))))

        // A missing or null title or sub_list each throws JsonDataException.
        for (bad in listOf("""{"sub_list":[]}""", """{"title":"t"}""", """{"title":null,"sub_list":[]}""", """{"title":"t","sub_list":null}""")) {
            assertThrows(bad, JsonDataException::class.java) { adapter.fromJson(bad) }
        }
    }
}
