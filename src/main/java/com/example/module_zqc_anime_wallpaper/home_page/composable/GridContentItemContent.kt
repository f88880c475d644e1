/*
 * Renders one lazy-grid cell: it looks up the image URL by index, makes sure the shared favorite
 * map holds an entry for that index, and passes that state and cached click handlers to GridItem.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

// 列表项内容回调
class GridContentItemContent(
    private val items: List<String>,
    private val wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    private val onDetailClick: (Int) -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val item = items[index]
        // 未记录收藏状态时，默认未收藏并随机生成收藏数；remember keeps one count across recompositions
        val unrecorded = remember(index) { Pair(first = false, second = (100..2000).random()) }
        // The drawn count is recorded, so loadFavoriteStates keeps it and the shown count stays
        SideEffect { wallpaperFavoriteState.getOrPut(index) { unrecorded } }
        // On the first composition the SideEffect has not run yet, so the map may lack this index
        // and the remembered default is shown instead.
        val (isFavorite, favoritesCount) = wallpaperFavoriteState[index] ?: unrecorded
        // Keyed on the state values, so the toggle is rebuilt whenever favorite or count changes.
        val favoriteAction = remember(isFavorite, favoritesCount, wallpaperFavoriteState, index) {
            FavoriteToggle(isFavorite, favoritesCount, wallpaperFavoriteState, index)
        }
        val detailAction = remember(onDetailClick, index) {
            GridDetailItemClick(onDetailClick, index)
        }
        GridItem(
            imageUrl = item,
            isFavorite = isFavorite,
            favoritesCount = favoritesCount,
            onFavoriteToggle = favoriteAction,
            onDetailClick = detailAction
        )
    }
}
