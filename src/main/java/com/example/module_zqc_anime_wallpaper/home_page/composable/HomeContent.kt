/*
 * Lays out the home screen body as a vertical lazy list inset by the caller's padding. The
 * constructor holds everything the list needs, and invoking it builds a LazyColumn whose items
 * come from LazyColumnContent, which receives all six values unchanged. The pager state, category
 * state and favorite map are shared with the caller, so changes to them show up in the banner and
 * grid.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.module_zqc_anime_wallpaper.model.Wallpaper

class HomeContent(
    private val pagerState: PagerState,
    private val onMoreClick: (List<String>, String) -> Unit,
    private val wallpaperCategory: State<List<Wallpaper>>,
    private val result: List<String>,
    private val wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    private val onDetailClick: (List<String>, Int) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The given padding offsets the whole list, the 20 dp top content padding scrolls with the
        // items, and the 15 dp spacing separates the banner, title and grid.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            contentPadding = PaddingValues(top = 20.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(15.dp),
            content =
                LazyColumnContent(
                    pagerState = pagerState,
                    onMoreClick = onMoreClick,
                    wallpaperCategory = wallpaperCategory,
                    result = result,
                    wallpaperFavoriteState = wallpaperFavoriteState,
                    onDetailClick = onDetailClick,
                ),
        )
    }
}
