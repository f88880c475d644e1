/*
 * Switches on AppUiState subtypes: success passes its data straight to content with no wrapper,
 * and every other state is drawn inside one full-size centred column.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.lce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows loading, the error with a reload button, the reason for no content, or [content] with the
 * data, as [state] says.
 */
@Composable
fun <T> LcePage(
    state: AppUiState<T>,
    reload: () -> Unit,
    content: @Composable (T) -> Unit
) {
    when (state) {
        is AppSuccess -> content(state.data)
        else -> Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The else branch covers loading and any state not listed here, so an unlisted state
            // shows a spinner.
            when (state) {
                is AppUiError -> {
                    // A null error, or one without a message, shows "unknown error".
                    Text(state.error?.localizedMessage ?: "unknown error")
                    Button(onClick = reload, content = reloadButtonLabel)
                }
                is AppNoContent -> Text(state.reason)
                else -> CircularProgressIndicator()
            }
        }
    }
}
