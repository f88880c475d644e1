/*
 * Holds one category tab's wallpaper list as UI state, starting at loading. A tab index picks one
 * of three network fetches. Each fetch replaces the one in flight and writes either a success with
 * the list or an error into the shared state flow. The state is not reset to loading between
 * fetches, so the last result stays until the new one lands.
 */
package com.example.module_zqc_anime_wallpaper.category_page.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.example.module_zqc_anime_wallpaper.network.AppNetwork
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppSuccess
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiError
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiLoading
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.AppUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CategoryViewModel : ViewModel() {
    private val appNetwork = AppNetwork()

    private val _categoryData = MutableStateFlow<AppUiState<List<Wallpaper>>>(AppUiLoading)
    val categoryData: StateFlow<AppUiState<List<Wallpaper>>> = _categoryData.asStateFlow()

    // The fetch in flight; a new fetch cancels it, so a late answer for an earlier tab is dropped.
    private var fetchJob: Job? = null

    /**
     * Index 0, 1 or 2 picks the fetch; any other index does nothing and leaves the state
     * unchanged.
     */
    fun getImageData(selectedTabIndex: Int) {
        viewModelScope.launch {
            when (selectedTabIndex) {
                0 -> fetchData(appNetwork::fetchWallpaper)
                1 -> fetchData(appNetwork::fetchHeadPortrait)
                2 -> fetchData(appNetwork::fetchMeme)
            }
        }
    }

    private fun fetchData(fetchFunction: suspend () -> List<Wallpaper>) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Wrapping the single call in a flow lets catch turn a thrown exception into
            // AppUiError instead of letting it escape the launched coroutine.
            flow {
                emit(fetchFunction())
            }
                .catch { e ->
                    Log.e("NetRequest", "数据请求异常: ${e.message}", e)
                    _categoryData.value = AppUiError(e)
                }
                .collect { data ->
                    _categoryData.value = AppSuccess(data)
                }
        }
    }
}
