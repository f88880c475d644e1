/*
 * Holds one reusable composable lambda that draws a fixed mipmap image.
 */
package com.example.module_zqc_anime_wallpaper.category_page.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.example.module_zqc_anime_wallpaper.R

/**
 * Shared composable that draws the stretched background image.
 */
internal object ComposableSingletonsDetailScreenKt {
    /**
     * FillBounds stretches the drawable to the laid-out size without keeping its aspect ratio.
     * Because contentDescription is null, accessibility services skip the image.
     */
    @JvmField
    var saveIcon: @Composable () -> Unit =
        @Composable { Image(painter = painterResource(id = R.mipmap.module_anime_img6), contentDescription = null, contentScale = ContentScale.FillBounds,modifier = Modifier.wrapContentSize())
        }
}
