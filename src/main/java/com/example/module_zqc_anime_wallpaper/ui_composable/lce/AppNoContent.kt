package com.example.module_zqc_anime_wallpaper.ui_composable.lce

/**
 * No content.
 *
 * @param reason The reason for no content
 */
internal data class AppNoContent(val reason: String) : AppUiState<Nothing>()
