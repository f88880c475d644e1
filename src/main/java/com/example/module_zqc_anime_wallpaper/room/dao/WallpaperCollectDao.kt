/*
 * Declares the Room queries over wallpapers_collect: suspend writes and existence checks, plus
 * Flow reads that re-emit whenever the table changes. Entries can be removed by entity primary key
 * or by a list of uids.
 */
package com.example.module_zqc_anime_wallpaper.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect
import kotlinx.coroutines.flow.Flow

@Dao
interface WallpaperCollectDao {
    /**
     * IGNORE skips a row whose primary key already exists instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWallpapers(vararg wallpaperCollect: WallpaperCollect)

    @Delete
    suspend fun deleteWallpaper(wallpaper: WallpaperCollect)

    @Query("SELECT * FROM wallpapers_collect WHERE type = :type")
    fun loadWallpapersByType(type: Int): Flow<List<WallpaperCollect>>

    @Query("SELECT * FROM wallpapers_collect")
    fun loadAllWallpapers(): Flow<List<WallpaperCollect>>

    @Query("DELETE FROM wallpapers_collect WHERE uid IN (:ids)")
    suspend fun deleteWallpapersById(ids: List<Int>)

    @Query("SELECT EXISTS(SELECT 1 FROM wallpapers_collect WHERE fileName = :fileName AND type = :type)")
    suspend fun existsByImageFileName(fileName: String, type: Int): Boolean
}
