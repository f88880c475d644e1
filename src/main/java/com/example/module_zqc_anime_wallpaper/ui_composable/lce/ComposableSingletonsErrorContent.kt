package com.example.module_zqc_anime_wallpaper.ui_composable.lce

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.module_zqc_anime_wallpaper.R

/**
 * Label content of the reload button.
 */
internal val reloadButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.lce_reload_text))
}
