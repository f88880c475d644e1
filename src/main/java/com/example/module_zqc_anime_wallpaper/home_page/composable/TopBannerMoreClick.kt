/*
 * Forwards a banner's more-click, with its wallpaper URLs and title, unchanged to the wrapped
 * callback.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

class TopBannerMoreClick(
    private val onMoreClick: (List<String>, String) -> Unit,
) : Function2<List<String>, String, Unit> {
    override fun invoke(
        wallpaperUrls: List<String>,
        title: String,
    ) {
        onMoreClick(wallpaperUrls, title)
    }
}
