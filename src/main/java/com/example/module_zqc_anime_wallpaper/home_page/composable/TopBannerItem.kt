/*
 * Renders the top category banner as one lazy-list item, reading the current categories from state
 * so a change recomposes the banner.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.example.module_zqc_anime_wallpaper.model.Wallpaper

class TopBannerItem(
    private val pagerState: PagerState,
    private val onMoreClick: (List<String>, String) -> Unit,
    private val wallpaperCategory: State<List<Wallpaper>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember keyed on onMoreClick reuses one TopBannerMoreClick wrapper until the callback
        // changes, keeping the lambda passed down stable.
        TopBannerContent(
            pagerState = pagerState,
            categories = wallpaperCategory.value,
            onMoreClick = remember(onMoreClick) { TopBannerMoreClick(onMoreClick) },
        )
    }
}
