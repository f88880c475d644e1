/*
 * Steps Robolectric's paused main looper in 100 ms slices while redrawing the decor view into one
 * bitmap, so the last frame saved shows the screen as it has loaded by then.
 */
package com.example.module_zqc_anime_wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import coil.Coil
import coil.ImageLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test: launches the start activity against the CDN that app.base.url names, lets
 * the page load and writes target/start-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h859dp-mdpi")
class StartApp {
    @Test
    fun start() {
        // The screen is drawn on a software canvas, which can't draw hardware bitmaps.
        Coil.setImageLoader(ImageLoader.Builder(app).allowHardware(false).build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.window.decorView
        // The bitmap takes the decor view's size: 411x859 dp at mdpi gives 411x859 px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // start.seconds sets the run time; unset, end is now plus 10 × 1000 = 10000 ms.
        val end = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "10").toLong() * 1000
        // Drawn on every round, as a screen would be, so that the images' cross-fades run to the end.
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock and runs what came due; the sleep gives real
            // background loads time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            view.draw(Canvas(bitmap))
            Thread.sleep(100)
        }
        // target is resolved against the working directory and must already exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/start-screen.png")
    }
}
