/*
 * Posts short toasts to the main looper so that any thread may call.
 */
package com.example.module_zqc_anime_wallpaper.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    fun showShortToast(context: Context, text: String) {
        // The application context keeps a finished activity from being held by the toast.
        mainHandler.post { Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show() }
    }
}
