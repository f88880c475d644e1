/*
 * Gallery saves on Android 9 and below need WRITE_EXTERNAL_STORAGE; requestPermissions checks it
 * and never runs the action after the prompt is answered.
 */
package com.example.module_zqc_anime_wallpaper.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissions {
    /**
     * Request code echoed to the activity's permission-result callback.
     */
    private const val REQUEST_WRITE_STORAGE = 100

    /**
     * Runs [block] where saving to the gallery needs no permission (Android 10 and later) or it is
     * granted; otherwise asks for WRITE_EXTERNAL_STORAGE, and the user tries again once granted.
     */
    fun requestPermissions(activity: Activity, block: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // The version is tested first, so from Android 10 the permission is never checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            block()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_WRITE_STORAGE)
        }
    }
}
