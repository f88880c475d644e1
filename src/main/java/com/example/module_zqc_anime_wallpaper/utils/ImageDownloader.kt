/*
 * Fetches images and writes them into the device gallery. Still images go through Coil and are
 * re-encoded as JPEG by saveBitmapToGallery. A GIF is instead fetched as raw bytes on its own
 * thread so its frames are kept. Both save paths end in writeToGallery, which inserts a MediaStore
 * row and streams the data into it, throwing when the insert fails.
 */
package com.example.module_zqc_anime_wallpaper.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import coil.Coil
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageDownloader(private val context: Context) {

    private val imageLoader: ImageLoader get() = Coil.imageLoader(context)

    /**
     * Locale.US keeps the digits ASCII on any device; the millisecond field keeps names distinct
     * unless two are made in the same millisecond.
     */
    fun generateImageFileName(ext: String): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + "." + ext

    /**
     * Loads [url] through Coil; the callbacks run on the main thread. A GIF's drawable is not
     * used (downloadAndSaveGif saves its own bytes), so it is decoded as a still like any image.
     */
    fun downloadImage(
        url: String,
        isGif: Boolean,
        onStart: () -> Unit,
        onComplete: (Drawable) -> Unit,
        onError: () -> Unit
    ) {
        // Coil may otherwise return a hardware bitmap, whose pixels can't be read directly, so
        // allowHardware(false) asks for a software one; enqueue below returns at once.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .target(
                onStart = { onStart() },
                // A save that fails in onComplete counts as a failed download.
                onSuccess = { try { onComplete(it) } catch (e: Exception) { onError() } },
                onError = { onError() }
            )
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * The image as a software bitmap, or null when it can't be loaded.
     */
    suspend fun downloadBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        // SuccessResult and ErrorResult are the only ImageResult kinds, so the when needs no else;
        // a success whose drawable isn't a BitmapDrawable also yields null.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
            is ErrorResult -> null
        }
    }

    /**
     * Writes [bitmap] to the gallery (Pictures) as a JPEG named [fileName].
     */
    fun saveBitmapToGallery(bitmap: Bitmap, fileName: String) {
        writeToGallery(fileName, "image/jpeg") { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /**
     * Fetches the GIF's own bytes off the main thread and writes them to the gallery as [fileName].
     */
    fun downloadAndSaveGif(url: String, fileName: String) {
        // OkHttp's blocking execute can't run on the main thread, so the fetch gets a thread of
        // its own and the caller returns at once.
        Thread {
            try {
                // A non-2xx status is thrown into the catch, so the user sees the same toast as
                // for a network or storage failure.
                httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    val bytes = response.body!!.bytes()
                    writeToGallery(fileName, "image/gif") { it.write(bytes) }
                }
            } catch (e: Exception) {
                // This runs off the main thread; ToastUtils moves the toast there.
                ToastUtils.showShortToast(context, "下载失败")
            }
        }.start()
    }

    private companion object {
        // One client, and so one connection pool and thread pool, for every download.
        val httpClient = OkHttpClient()
    }

    private fun writeToGallery(fileName: String, mimeType: String, write: (OutputStream) -> Unit) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // RELATIVE_PATH only exists from Android 10, so older versions leave the folder to
            // MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("MediaStore refused $fileName")
        // use closes the stream even when write throws, and the exception still reaches the
        // caller.
        resolver.openOutputStream(uri)!!.use(write)
    }
}
