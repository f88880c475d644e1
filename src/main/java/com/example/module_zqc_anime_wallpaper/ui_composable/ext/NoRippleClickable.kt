/*
 * Makes a modifier clickable with no visual press indication, for tappable elements that should
 * not ripple.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember inside composed keeps one interaction source per modified element across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    then(
        Modifier.clickable(
            indication = null, // 关闭水波纹
            interactionSource = interactionSource,
            onClick = onClick
        )
    )
}
