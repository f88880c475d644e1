/*
 * Builds the anime wallpaper home page in Compose: a horizontal banner pager of wallpaper
 * categories above a two-column grid of wallpaper images, each with a favorite count.
 * AnimeHomeScreen collects the view model's category and wallpaper flows and asks it to load once.
 * It wraps the page in LcePage, which shows the loaded list or offers a retry that calls
 * getWallpapers again. Favorite state lives in a snapshot map keyed by Int, which is created
 * inside the loaded content and passed down through HomeContent.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.home_page.vm.AnimeHomeViewModel
import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.ImageSource
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.LoadAsyncImage
import com.example.module_zqc_anime_wallpaper.ui_composable.lce.LcePage

/**
 * Click callbacks are handed down untouched; this function only wires state, loading and the
 * pager.
 */
@Composable
fun AnimeHomeScreen(
    animeHomeViewModel: AnimeHomeViewModel,
    onMoreClick: (List<String>, String) -> Unit,
    onDetailClick: (List<String>, Int) -> Unit
) {
    // The State object is kept alongside its delegated value because HomeContent receives the
    // State itself rather than the current list.
    val wallpaperCategoryState = animeHomeViewModel.wallpaperCategory.collectAsStateWithLifecycle()
    val wallpaperCategory by wallpaperCategoryState
    val wallpaperData by animeHomeViewModel.wallpaperData.collectAsStateWithLifecycle()
    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition; later loads come only from LcePage's retry lambda.
    LaunchedEffect(Unit) {
        animeHomeViewModel.getWallpapers()
    }
    // The page count is read through a lambda, so the pager follows later updates to
    // wallpaperCategory. With zero categories no page composes, so categories[page] in
    // TopBannerContent is only reached when the list is non-empty.
    val pagerState = rememberPagerState(
        initialPage = 1,
        pageCount = { wallpaperCategory.size })
    // LcePage hands the loaded list of strings to this block as result, and reuses the same
    // getWallpapers call for retry.
    LcePage(wallpaperData, { animeHomeViewModel.getWallpapers() }) { result ->
        val map: SnapshotStateMap<Int, Pair<Boolean, Int>> = remember { mutableStateMapOf() }
        // Give every loaded wallpaper an initial favorite state
        LaunchedEffect(result) {
            // Keyed on result, so a newly loaded list reloads the favorite states, while the
            // remembered map itself survives recomposition.
            loadFavoriteStates(result, map)
        }
        // HomeContent returns a function, which is applied right away to the Scaffold's padding.
        Scaffold { paddingValues ->
            HomeContent(pagerState, onMoreClick, wallpaperCategoryState, result, map, onDetailClick)(paddingValues)
        }
    }
}

/**
 * categories must match the list that pagerState's page count reads, since each page indexes it
 * directly with categories[page].
 */
@Composable
fun TopBannerContent(
    pagerState: PagerState,
    categories: List<Wallpaper>,
    onMoreClick: (List<String>, String) -> Unit
) {
    // 50dp of horizontal content padding lets the neighbouring pages show at the edges, with 10dp
    // between pages.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        contentPadding = PaddingValues(horizontal = 50.dp),
        pageSpacing = 10.dp
    ) { page ->
        Box(Modifier.fillMaxSize()) {
            // Each page shows its own category: its first image, and a tap opens its list.
            LoadAsyncImage(
                imageSource = ImageSource.Url(categories[page].wallpaperUrls.first()),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = TopBannerMoreAction(onMoreClick, categories, page))
            )
            // The title sits in the top-left corner; TopBannerTitle builds this page's content,
            // which is invoked immediately.
            Box(Modifier.align(Alignment.TopStart).padding(10.dp)) {
                TopBannerTitle(categories, page)()
            }

            // A half-transparent pill in the bottom-left corner holds the page counter.
            Surface(
                Modifier
                    .padding(
                        horizontal = 15.dp,
                        vertical = 15.dp
                    )
                    .align(Alignment.BottomStart),
                shape = RoundedCornerShape(50.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
            ) {
                // Pages are zero-based, so the shown number is shifted by one: page 0 of 3
                // categories reads 1/3.
                Text(
                    text = "${page + 1}/${categories.size}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.White
                )
            }
        }
    }
}

@Composable
fun GridContent(
    result: List<String>,
    wallpaperFavoriteState: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    onDetailClick: (Int) -> Unit
) {
    // The item content is built once here and reused for every cell rather than rebuilt per item.
    val itemContent = GridContentItemContent(result, wallpaperFavoriteState, onDetailClick)
    // Two fixed columns within a fixed 1000dp height; rows that do not fit scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .height(1000.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp)
    ) {
        // One cell per URL in result; only the index is passed on, to the item content built from
        // result and the favorite map.
        items(result.size) { index ->
            with(itemContent) { invoke(index) }
        }
    }
}

@Composable
fun GridItem(
    imageUrl: String,
    isFavorite: Boolean,
    favoritesCount: Int,
    onFavoriteToggle: () -> Unit,
    onDetailClick: (String) -> Unit
) {
    // The icon swaps between two mipmap images depending on isFavorite.
    val icon =
        if (isFavorite) R.mipmap.module_anime_img3 else R.mipmap.module_anime_img2
    // Tapping anywhere on the card outside the bottom bar opens the detail for this URL.
    Box(
        Modifier
            .fillMaxWidth()
            .height(230.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onDetailClick(imageUrl) }) {
        LoadAsyncImage(
            imageSource = ImageSource.Url(imageUrl),
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(10.dp))
        )
        // The bar has its own clickable, which takes the tap, so pressing it toggles the favorite
        // instead of opening the detail; clip and shape use the same corners so the bar's ripple
        // and fill follow the card's rounded bottom.
        Surface(
            Modifier
                .fillMaxWidth()
                .height(35.dp)
                .align(Alignment.BottomCenter)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 10.dp
                    )
                )
                .clickable { onFavoriteToggle() },
            shape = RoundedCornerShape(
                topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp
            ),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Decorative icon with no content description.
                Image(
                    painterResource(icon),
                    null
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The count is rendered as plain text, in white, next to the icon.
                Text(
                    text = favoritesCount.toString(), color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}
