package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.random.Random

// Keeps existing favorite states and gives every other wallpaper a random like count.
internal suspend fun loadFavoriteStates(
    result: List<String>,
    wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>
) {

    // Keys are positions in result, so entries past its end stay as they are; new counts fall
    // within 100..2000 inclusive.
    result.forEachIndexed { index, _ ->
        wallpaperFavoriteState[index] = wallpaperFavoriteState[index] ?: Pair(false, (100..2000).random(Random))
    }
}
