package com.example.module_zqc_anime_wallpaper.home_page.composable

class GridDetailItemClick(
    private val onDetailClick: (Int) -> Unit,
    private val index: Int,
) : Function1<String, Unit> {
    /**
     * The image URL is ignored, and only the bound index is passed on.
     */
    override fun invoke(imageUrl: String) {
        onDetailClick(index)
    }
}
