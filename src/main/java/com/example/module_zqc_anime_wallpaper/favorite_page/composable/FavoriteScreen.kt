/*
 * Shows the favorites screen for one category at a time. The selected tab index is passed as the
 * type to the view model's getWallpapersByType, and the resulting list is shown in a grid or, when
 * empty, as a message naming that category. A set of selected ids is owned here and handed to both
 * the grid and the top bar, whose actions clear it or pass it to the delete callback. Tapping an
 * item sends every image URL of the current list plus the tapped index to the detail callback.
 */
package com.example.module_zqc_anime_wallpaper.favorite_page.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_anime_wallpaper.favorite_page.vm.FavoriteViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.CustomTabLayout
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.PhotosGrid
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.photoGridSelectedColor

/**
 * Label order matches the tab index, which doubles as the query type and picks the empty-state
 * text, e.g. index 1 gives the second label.
 */
private val category=listOf("壁纸","头像","表情包")

@Composable
fun FavoriteScreen(
    favoriteViewModel: FavoriteViewModel,
    onBackClick: () -> Unit,
    onDeleteClick: (List<Int>) -> Unit,
    onDetailClick: (List<String>, Int) -> Unit
) {
    // Plain remember, so the chosen tab returns to 0 after recreation, unlike selectedIds.
    val selectedTabIndex=remember { mutableIntStateOf(0) }
    //从数据库collect数据,要注意实时更新
    val wallpaperCollectInfo by favoriteViewModel.getWallpapersByType(selectedTabIndex.intValue).collectAsStateWithLifecycle(emptyList())
    // Saved across recreation and never cleared on tab change, so ids chosen in one tab stay
    // selected after switching tabs.
    val selectedIds= rememberSaveable { mutableStateOf(setOf<Int>()) }

    Scaffold(
        topBar = { FavoriteTopBar(selectedIds, onBackClick,onDeleteClick) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tab layout gets the state itself; changing it recomposes this screen and
            // re-queries with the new type.
            CustomTabLayout(category,Modifier,Color.Black, selectedTabIndex = selectedTabIndex)
            Box(Modifier.fillMaxSize()){
                // Until the flow first emits, the initial emptyList() makes the empty message
                // show.
                if(wallpaperCollectInfo.isNotEmpty()){
                    // The url argument is ignored; the detail callback gets all URLs with the
                    // index, e.g. tapping the third item sends the full list and 2.
                    PhotosGrid(wallpaperCollectInfo,selectedIds, modifier = Modifier.align(Alignment.TopStart) ){ url,index->
                        onDetailClick(wallpaperCollectInfo.map { it.imageUrl },index)
                    }
                }else
                    Text(text = "您还没有收藏的${category[selectedTabIndex.intValue]}",

                        modifier = Modifier.align(Alignment.Center),
                        color= photoGridSelectedColor, fontSize = 18.sp)
            }

        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FavoriteTopBar(
    selectedIds: MutableState<Set<Int>>,
    onBackClick: () -> Unit,
    onDeleteClick: (List<Int>) -> Unit
) {
    // The deselect and delete actions appear only while at least one id is selected.
    CenterAlignedTopAppBar(
        title = {
            Text(
                "我的收藏"
            )
        },
        navigationIcon = {
            IconButton(onBackClick) {
                Icon(Icons.AutoMirrored.Default.ArrowBack, "back")
            }
        },
        actions = {
            if (selectedIds.value.isNotEmpty()) {
                TextButton(onClick = { selectedIds.value = setOf() }) {
                    Text("取消全选")
                }
                // Ids are sent before the set is cleared, so the callback receives the selection.
                TextButton(onClick = {
                    onDeleteClick(selectedIds.value.toList())
                    selectedIds.value = setOf()
                }) {
                    Text("删除")
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
    )
}
