/*
 * Exposes the favorite wallpapers stored in the Room database to the UI and deletes the ones the
 * user selects. Both read streams come from the DAO and pass through distinctUntilChanged, so
 * collectors only get a list when it differs from the previous emission. Deletion runs on the IO
 * dispatcher inside viewModelScope.
 */
package com.example.module_zqc_anime_wallpaper.favorite_page.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_wallpaper.room.AnimeDatabase
import com.example.module_zqc_anime_wallpaper.room.dao.WallpaperCollectDao
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect
import com.example.module_zqc_anime_wallpaper.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Fetched once per ViewModel from the database built on the application context.
     */
    private val wallpaperCollectDao: WallpaperCollectDao = AnimeDatabase.getDatabase(getApplication()).wallpaperCollectDao()

    val refreshWallpaperCollect: Flow<List<WallpaperCollect>> = wallpaperCollectDao.loadAllWallpapers()
        .distinctUntilChanged()

    /**
     * Each call creates a new flow for the given type.
     */
    fun getWallpapersByType(type: Int): Flow<List<WallpaperCollect>> = wallpaperCollectDao.loadWallpapersByType(type)
        .distinctUntilChanged()

    fun deleteSelectedWallpapers(selectedIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty selection skips the DAO call and shows a toast instead, switching to Main
            // because toasts must be shown on the main thread.
            if (selectedIds.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "未选中删除项")
                }
            } else {
                wallpaperCollectDao.deleteWallpapersById(selectedIds)
            }
        }
    }
}
