/*
 * Fills the home list with three entries in a fixed order: the category banner, the hot-wallpapers
 * title and the wallpaper grid, so index 0 is always the banner.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.example.module_zqc_anime_wallpaper.model.Wallpaper

class LazyColumnContent(
    private val pagerState: PagerState,
    private val onMoreClick: (List<String>, String) -> Unit,
    private val wallpaperCategory: State<List<Wallpaper>>,
    private val result: List<String>,
    private val wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    private val onDetailClick: (List<String>, Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The banner reads wallpaperCategory inside its own item, so category updates recompose
        // that entry.
        lazyColumn.item { TopBannerItem(pagerState, onMoreClick, wallpaperCategory)(this) }
        // Capture-free item content shared from AnimeHomeScreen.kt
        lazyColumn.item(content = ComposableSingletonsAnimeHomeScreenKt.hotWallpapersTitle)
        // The grid gets the full URL list and the shared favorite map, and taps reach
        // onDetailClick with that list and the index.
        lazyColumn.item {
            GridItem(
                result = result,
                wallpaperFavoriteState = wallpaperFavoriteState,
                onDetailClick = onDetailClick,
            )(this)
        }
    }
}
