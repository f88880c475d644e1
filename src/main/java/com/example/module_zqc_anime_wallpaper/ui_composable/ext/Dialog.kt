/*
 * Small composables shared by the pages: a progress dialog drawn only while visible, a centred top
 * bar with a back arrow, and one without any navigation icon whose window insets the caller
 * supplies.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A progress dialog drawn in place, where [modifier] puts it, that shows [message] while
 * [isVisible]; a tap on it asks to dismiss it.
 */
@Composable
fun IndicatorDialog(
    isVisible: Boolean,
    message: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit
) {
    // Emits nothing when hidden, so the dialog takes no space and catches no taps.
    if (!isVisible) return
    // The tap handler is appended to the caller's modifier, so it covers the area that modifier
    // lays out.
    Surface(modifier.noRippleClickable(onDismissRequest), shape = MaterialTheme.shapes.medium, shadowElevation = 6.dp) {
        Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(24.dp))
            Text(message, Modifier.padding(start = 16.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTopBar(title: String, onBackClick: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onBackClick) {
                // The content description "back" is also what the tests look up to press this
                // button.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "back")
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyNoNavIconTopBar(title: String, windowInsets: WindowInsets) {
    // The insets given replace the bar's defaults, so the caller decides how much system-bar space
    // it pads.
    CenterAlignedTopAppBar(title = { Text(title) }, windowInsets = windowInsets)
}
