/*
 * Composable that draws the title of the wallpaper at page as white 18sp text with 5dp padding.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.module_zqc_anime_wallpaper.model.Wallpaper

// 壁纸标题
internal class TopBannerTitle(
    private val wallpapers: List<Wallpaper>,
    private val page: Int
) {
    @Composable
    operator fun invoke() {
        // wallpapers[page] is read on every composition, so page must stay within the list's range
        // while shown.
        Text(
            text = wallpapers[page].title,
            modifier = Modifier.padding(5.dp),
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
