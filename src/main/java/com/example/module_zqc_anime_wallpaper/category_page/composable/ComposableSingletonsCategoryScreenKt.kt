/*
 * Holds a reusable lazy-grid item lambda that fills a cell with an empty spacer.
 */
package com.example.module_zqc_anime_wallpaper.category_page.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared grid item that renders an empty placeholder cell.
 */
internal object ComposableSingletonsCategoryScreenKt {
    /**
     * The lambda ignores its Int argument. The Spacer takes a fixed 110dp square and draws
     * nothing, so the cell only holds space in the grid.
     */
    @JvmField
    var blankGridItem: @Composable LazyGridItemScope.(Int) -> Unit =
        @Composable { Spacer(modifier = Modifier
            .size(110.dp)
            .padding(5.dp))
        }
}
