package com.example.module_zqc_anime_wallpaper.ui_composable.lce

/**
 * Error.
 *
 * @param error The exception
 */
internal data class AppUiError(val error: Throwable?) : AppUiState<Nothing>()
