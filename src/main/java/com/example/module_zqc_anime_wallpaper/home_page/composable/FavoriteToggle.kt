/*
 * Toggles one wallpaper's favorite flag in the shared state map, adjusting its like count by one.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.runtime.snapshots.SnapshotStateMap

class FavoriteToggle(
    private val isFavorite: Boolean,
    private val likes: Int,
    private val wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Favorited with 120 likes becomes (false, 119).
        val newLikes = if (isFavorite) likes - 1 else likes + 1
        wallpaperFavoriteState[index] = Pair(!isFavorite, newLikes)
    }
}
