package com.example.module_zqc_anime_wallpaper.home_page.composable

class GridDetailItemClick(
    private val onDetailClick: (Int) -> Unit,
    private val index: Int,
) : Function1<String, Unit> {
    /**
     * The string argument is ignored, and only the bound index is passed on.
     */
    override fun invoke(it: String) {
        onDetailClick(index)
    }
}
