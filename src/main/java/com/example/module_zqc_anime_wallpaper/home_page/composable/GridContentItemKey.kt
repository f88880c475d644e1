/*
 * Returns the image URL at a grid index, so URLs identify items.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

// 按索引返回列表项
class GridContentItemKey(private val items: List<String>): (Int) -> String {
    override fun invoke(index: Int): String {
        return items[index]
    }
}
