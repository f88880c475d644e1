/*
 * Shows a category page whose three tabs each load a list of Wallpaper entries through
 * CategoryViewModel and render them either as a single-column list or as a three-column grid. The
 * selected tab index is held in local Compose state, and a change to it triggers a new
 * getImageData call. The view model's categoryData flow feeds LcePage, which shows the result
 * content. Tapping any item reports its URLs, its title and the current tab index through
 * onMoreClick.
 */
package com.example.module_zqc_anime_wallpaper.category_page.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_anime_wallpaper.category_page.vm.CategoryViewModel
import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.CustomTabLayout
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.ImageSource
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.LoadAsyncImage
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.MyNoNavIconTopBar
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.LcePage

/**
 * Tab labels in display order; positions 0, 1 and 2 are the indices that the content branch in
 * CategoryScreen matches on.
 */
private val category = listOf("壁纸", "头像", "表情包")

@Composable
fun CategoryScreen(
    categoryViewModel: CategoryViewModel,
    onMoreClick: (List<String>, String, Int) -> Unit,
) {
    // The state holder itself, not its value, is handed to CustomTabLayout, so that component and
    // this screen read the same index.
    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }
    val categoryData by categoryViewModel.categoryData.collectAsStateWithLifecycle()
    // Keyed on the tab index, so data for tab 0 is requested on first composition and again on
    // each tab change, but not on other recompositions.
    LaunchedEffect(selectedTabIndex.intValue) {
        categoryViewModel.getImageData(selectedTabIndex.intValue)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        MyNoNavIconTopBar("分类", windowInsets = WindowInsets(0, 0, 0, 0))
        CustomTabLayout(category, textColor = Color.Black, selectedTabIndex = selectedTabIndex)
        // Reload reads the index at call time, so a retry fetches data for whichever tab is
        // currently selected.
        LcePage(
            categoryData,
            reload = { categoryViewModel.getImageData(selectedTabIndex.intValue) },
        ) { result ->
            when (selectedTabIndex.intValue) {
                // Tab 0 uses the full-width list layout; the tab index is appended to the two
                // values the item reports before passing them to onMoreClick.
                0 -> WallpaperListContent(result, Modifier.fillMaxSize()) { urls, title ->
                    onMoreClick(urls, title, selectedTabIndex.intValue)
                }
                // Tabs 1 and 2 share the grid layout; any other index renders no content.
                1, 2 -> WallpaperGridContent(result, Modifier.fillMaxSize()) { urls, title ->
                    onMoreClick(urls, title, selectedTabIndex.intValue)
                }
            }
        }
    }
}

@Composable
private fun WallpaperListContent(
    list: List<Wallpaper>,
    modifier: Modifier = Modifier,
    onMoreClick: (List<String>, String) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each row fills the list's width at a fixed 200dp height, with its image sized by that
        // modifier.
        items(list) { wallpaper ->
            GridItem(
                wallpaper,
                Modifier
                    .fillParentMaxWidth()
                    .height(200.dp),
                onMoreClick = { onMoreClick(wallpaper.wallpaperUrls, wallpaper.title) }
            )
        }
    }
}


@Composable
private fun WallpaperGridContent(
    list: List<Wallpaper>,
    modifier: Modifier = Modifier,
    onMoreClick: (List<String>, String) -> Unit
) {
    val columnsCount = 3
    // Rounds the item count up to a full row and takes the difference, e.g. 7 items give 3 * ((7 +
    // 2) / 3) - 7 = 9 - 7 = 2 fillers, while 0 or 9 items give 0.
    val emptyItemsCount = (columnsCount * ((list.size + columnsCount - 1) / columnsCount)) - list.size
    LazyVerticalGrid(
        GridCells.Fixed(columnsCount),
        modifier = modifier,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Real items come first; the filler items follow so the last row holds exactly
        // columnsCount cells.
        items(list) { wallpaper ->
            GridItem(
                wallpaper,
                Modifier.size(110.dp),
                onMoreClick = { onMoreClick(wallpaper.wallpaperUrls, wallpaper.title) }
            )
        }
        // 空白项占位
        items(emptyItemsCount, itemContent = ComposableSingletonsCategoryScreenKt.blankGridItem)
    }
}

@Composable
private fun GridItem(
    wallpaper: Wallpaper,
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit,
) {
    // Clipping before clickable keeps the touch ripple inside the rounded corners, and padding
    // after it keeps the padded area tappable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { onMoreClick() }
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier sizes only the image, not the whole column, so the title text adds
        // height below it; only the first URL is shown.
        LoadAsyncImage(
            ImageSource.Url(wallpaper.wallpaperUrls.first()),
            modifier.clip(RoundedCornerShape(10.dp))
        )
        Text(text = wallpaper.title, modifier = Modifier.padding(top = 5.dp), fontSize = 17.sp)
    }
}
