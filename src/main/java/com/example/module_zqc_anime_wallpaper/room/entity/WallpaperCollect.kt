/*
 * One collected wallpaper row; leaving uid at 0 lets Room assign the key on insert.
 */
package com.example.module_zqc_anime_wallpaper.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpapers_collect")
data class WallpaperCollect(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val imageUrl: String,
    val fileName: String,
    val format: String,
    val type: Int,
)
