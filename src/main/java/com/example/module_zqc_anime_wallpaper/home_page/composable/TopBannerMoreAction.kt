/*
 * Click callback that hands the URL list and title of the wallpaper at page to onMoreClick.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import com.example.module_zqc_anime_wallpaper.model.Wallpaper

// 点击"更多"按钮
internal class TopBannerMoreAction(
    private val onMoreClick: (List<String>, String) -> Unit,
    private val wallpapers: List<Wallpaper>,
    private val page: Int
): () -> Unit {
    override fun invoke() {
        // page is indexed only when the click happens.
        onMoreClick(wallpapers[page].wallpaperUrls, wallpapers[page].title)
    }
}
