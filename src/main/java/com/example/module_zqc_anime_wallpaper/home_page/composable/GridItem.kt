/*
 * Renders the wallpaper grid as one lazy-list item, handing GridContent the URLs, the shared
 * favorite map and a click handler that already carries the URL list.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

class GridItem(
    private val result: List<String>,
    private val wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    private val onDetailClick: (List<String>, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        GridContent(
            result = result,
            wallpaperFavoriteState = wallpaperFavoriteState,
            onDetailClick = GridDetailClick(onDetailClick, result),
        )
    }
}
