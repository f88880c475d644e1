/*
 * Holds one lazily built Room database for the wallpaper-collect table and hands out its DAO. The
 * synchronized getDatabase makes concurrent first calls build only one instance.
 */
package com.example.module_zqc_anime_wallpaper.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.module_zqc_anime_wallpaper.room.dao.WallpaperCollectDao
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect

@Database(entities = [WallpaperCollect::class], version = 1, exportSchema = false)
abstract class AnimeDatabase : RoomDatabase() {

    abstract fun wallpaperCollectDao(): WallpaperCollectDao

    companion object {
        /**
         * Null until the first getDatabase call; it is built from the application context, so a
         * passed activity is not retained.
         */
        private var instance: AnimeDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AnimeDatabase {
            if (null == instance) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AnimeDatabase::class.java,
                    "zqc_game_database"
                ).build()
            }
            return instance!!
        }

    }
}
