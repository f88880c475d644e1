package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Capture-free item content of the home list, shared from AnimeHomeScreen.kt.
 */
internal object ComposableSingletonsAnimeHomeScreenKt {
    /**
     * The heading between the banner and the grid.
     */
    @JvmField
    val hotWallpapersTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "热门壁纸",
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
