/*
 * Shared colours for the grid frame and the tab indicator, plus the theme wrapper the pages draw
 * inside.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour of a selected photo's frame and of the favourites page's hints.
 */
val photoGridSelectedColor = Color(0xFFFF6F91)

/**
 * Top-to-bottom colours of the tab indicator.
 */
val categoryIndicatorBrush = listOf(Color(0xFFFF9A8B), Color(0xFFFF6F91))

@Composable
fun AnimeWallpaperTheme(content: @Composable () -> Unit) {
    // Default Material 3 colours, type and shapes; nothing is overridden.
    MaterialTheme(content = content)
}
