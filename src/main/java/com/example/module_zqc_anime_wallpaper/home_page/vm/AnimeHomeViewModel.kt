/*
 * Fetches wallpaper categories on the IO dispatcher and publishes them through two StateFlows: the
 * categories in shuffled order, and a flat list of image URLs wrapped in a loading, success or
 * error state. wallpaperData starts as AppUiLoading and moves to AppSuccess or AppUiError once
 * getWallpapers finishes.
 */
package com.example.module_zqc_anime_wallpaper.home_page.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.example.module_zqc_anime_wallpaper.network.AppNetwork
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppSuccess
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiError
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiLoading
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AnimeHomeViewModel : ViewModel() {
    private val appNetwork = AppNetwork()

    // 动漫壁纸分类数据
    private val _wallpaperCategory = MutableStateFlow<List<Wallpaper>>(emptyList())
    val wallpaperCategory: StateFlow<List<Wallpaper>> = _wallpaperCategory.asStateFlow()

    // 动漫壁纸数据
    private val _wallpaperData = MutableStateFlow<AppUiState<List<String>>>(AppUiLoading)
    val wallpaperData = _wallpaperData.asStateFlow()

    /**
     * Each call starts a new fetch without first going back to loading.
     */
    fun getWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only sees exceptions thrown while fetching; on failure wallpaperCategory keeps
            // its previous value.
            flow {
                emit(appNetwork.fetchWallpaper())
            }.catch { exception ->
                Log.e("NetRequest", "动漫壁纸数据请求异常: ${exception.message}", exception)
                _wallpaperData.value = AppUiError(error = exception)
            }.collect { wallpapers ->
                _wallpaperCategory.value = wallpapers.shuffled()
                // Example: three categories of 100 URLs give 300 entries, shuffled, of which the
                // first 200 are kept; with 50 in total all 50 remain.
                val allImageUrls = wallpapers.flatMap { it.wallpaperUrls }.shuffled().take(200)
                _wallpaperData.value = AppSuccess(allImageUrls)
            }
        }
    }
}
