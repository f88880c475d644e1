/*
 * Adapts a span function that needs the item's URL to the grid's scope-and-index signature by
 * looking the URL up in the list.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFn(
    private val span: (LazyGridItemSpanScope, Int, String) -> GridItemSpan,
    private val items: List<String>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span(scope, i, items[i])
}
