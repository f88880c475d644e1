/*
 * Binds the URL list to the detail callback, so callers pass only the tapped index.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

class GridDetailClick(
    private val onDetailClick: (List<String>, Int) -> Unit,
    private val result: List<String>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onDetailClick(result, index)
    }
}
