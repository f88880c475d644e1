/*
 * Adapts a key function taking index and URL to an index-only lookup.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

class GridItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
