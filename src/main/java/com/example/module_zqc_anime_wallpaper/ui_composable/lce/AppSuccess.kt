package com.example.module_zqc_anime_wallpaper.ui_composable.lce

/**
 * Success.
 *
 * @param data The data
 */
internal data class AppSuccess<out T>(val data: T) : AppUiState<T>()
