/*
 * Scales Compose sizes to the screen by overriding LocalDensity for the wrapped content, so dp map
 * to a fixed fraction of display height or width while the existing font scale is kept.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun AdaptationPixelHeight(
    content: @Composable () -> Unit
) {
    // A 1718 px tall display gives density 2.0, so 859 dp always span the full height.
    val density = Density(
        density = LocalContext.current.resources.displayMetrics.heightPixels / 859.0f,
        fontScale = LocalDensity.current.fontScale
    )
    CompositionLocalProvider(
        LocalDensity provides density
    ) {
        content()
    }
}

@Composable
fun AdaptationPixelWidth(
    content: @Composable () -> Unit
) {
    // An 823 px wide display gives density 2.0, so 411.5 dp fill the width.
    val density = Density(
        density = LocalContext.current.resources.displayMetrics.widthPixels / 411.5f,
        fontScale = LocalDensity.current.fontScale
    )
    CompositionLocalProvider(
        LocalDensity provides density
    ) {
        content()
    }
}
