package com.example.module_zqc_anime_wallpaper.ui_composable.lce

/**
 * Loading.
 */
internal object AppUiLoading : AppUiState<Nothing>()
