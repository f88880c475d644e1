/*
 * Shows one wallpaper list as a swipeable detail screen. The pager starts at wallpaperIndex and
 * wraps around the end of the list. Below it sit favorite and save buttons, plus
 * desktop/lock-screen buttons on the first top-level tab. A LaunchedEffect turns the pager's
 * current page into currentPageIndex, which selects currentWallpaper. Each button callback sends
 * that URL out, and the favorite callback also sends the tab and index. Dialog and favorite state
 * are collected from WallpaperDetailViewModel flows, and dismissing the dialog calls back into the
 * view model.
 */
package com.example.module_zqc_anime_wallpaper.category_page.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.home_page.composable.DesktopORLockScreen
import com.example.module_zqc_anime_wallpaper.home_page.vm.WallpaperDetailViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.IndicatorDialog
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.ImageSource
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.LoadAsyncImage
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.MyTopBar
import com.example.module_zqc_anime_wallpaper.ui_composable.status.DialogState

/**
 * 详情屏幕面板
 * @param selectedTabIndex Int 一级菜单tab中点击的位置
 * @param detailTag Int 二级菜单tab中点击的位置
 */
@Composable
fun DetailScreen(
    wallpaperDetailViewModel: WallpaperDetailViewModel,
    wallpaperUrls: List<String>,
    wallpaperIndex: Int,
    selectedTabIndex: Int,
    detailTag: Int,
    onBackClick: () -> Unit,
    onSetDesktopWallpaper: (String) -> Unit,
    onSetLockWallpaper: (String) -> Unit,
    onFavoriteClick: (String, Int, Int) -> Unit,
    onDownloadClick: (String) -> Unit
) {
    // 使用 StateFlow 的 value
    val dialogState by wallpaperDetailViewModel.dialogState.collectAsStateWithLifecycle()
    // 获取 Map<Int, Boolean> 类型的状态
    val isFavorite by wallpaperDetailViewModel.isFavorite.collectAsStateWithLifecycle()

    // 初始化 PagerState
    val pagerState = rememberPagerState(pageCount = { wallpaperUrls.size })
    // Index into wallpaperUrls, not the pager page number. It holds 0 until the effect below
    // collects its first page.
    var currentPageIndex by remember { mutableIntStateOf(0) }

    // 监听页面变化
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page straight away and again on each change. The page is
        // shifted by wallpaperIndex and wrapped, e.g. 5 URLs, wallpaperIndex 3, page 2 gives (3 +
        // 2) % 5 = 0. The effect is keyed on pagerState only, so it keeps the wallpaperIndex seen
        // when it was launched.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentPageIndex = (wallpaperIndex + page) % wallpaperUrls.size
        }
    }

    // 获取当前显示的壁纸URL
    val currentWallpaper = wallpaperUrls[currentPageIndex]

    // 根据菜单选择调整图片大小
    val imageModifier = when (selectedTabIndex) {
        // Tab 0 lets the pager fill the screen, tabs 1 and 2 limit it to a 350dp band, and any
        // other tab adds no size modifier.
        0 -> Modifier.fillMaxSize()
        1, 2 -> Modifier.fillMaxWidth().height(350.dp)
        else -> Modifier
    }

    // Box children are stacked in order, so later ones draw on top: pager first, then the button
    // rows, then the dialog.
    Scaffold(
    topBar = {
    MyTopBar(
    title = "", onBackClick = onBackClick
    )
    }, containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Aligned to TopCenter, so on tabs 1 and 2 the 350dp band sits at the top with the
            // buttons below it.
            HorizontalPagerContent(
                pagerState = pagerState,
                wallpapers = wallpaperUrls,
                wallpaperIndex = wallpaperIndex,
                modifier = imageModifier.align(Alignment.TopCenter)
            )

            // Only on tab 0. It is aligned to the bottom like the favorite/save row and lifted
            // 100dp so the two rows do not overlap. Both lambdas hand out currentWallpaper from
            // the latest composition.
            if (selectedTabIndex == 0) DesktopORLockScreen(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 50.dp)
                    .absoluteOffset(y = (-100).dp)
                    .navigationBarsPadding(),
                onSetDesktop = {
                    onSetDesktopWallpaper(currentWallpaper)
                },
                onSetLockScreen = {
                    onSetLockWallpaper(currentWallpaper)
                }
            )

            // currentPageIndex is the wrapped list index, which is the same key used to read the
            // isFavorite map. So the click reports the index whose favorite state is displayed.
            FavoriteAndDownloadContent(
                isFavorite = isFavorite,
                currentPageIndex = currentPageIndex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 15.dp) // 片段容器的边距
                    .align(Alignment.BottomCenter), // 单独设置底部居中对齐
                detailTag = detailTag,
                onFavoriteClick = {
                    onFavoriteClick(
                        currentWallpaper,
                        selectedTabIndex,
                        currentPageIndex
                    )
                },
                onDownloadClick = {
                    onDownloadClick(currentWallpaper)
                })

            // Visible for every dialog state except None, and that state's title is the message.
            // Dismissing goes back to the view model, which owns dialogState.
            IndicatorDialog(
                isVisible = dialogState != DialogState.None,
                modifier = Modifier.align(Alignment.Center),
                message = dialogState.title,
                onDismissRequest = wallpaperDetailViewModel::dismissDialog
            )
        }

    }
}

/**
 * Maps each pager page to a list index with the same formula as the page listener. That way the
 * image shown and the URL given to callbacks match. Page 0 shows wallpaperIndex, and swiping past
 * the last URL continues from the start of the list. The page count equals the list size, so each
 * URL appears on exactly one page.
 */
@Composable
private fun HorizontalPagerContent(
    pagerState: PagerState,
    wallpapers: List<String>,
    wallpaperIndex: Int,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        pageSpacing = 8.dp
    ) { page ->
        val actualIndex = (wallpaperIndex + page) % wallpapers.size
        // Each image is inset 8dp inside its page and clipped to 5dp corners, on top of the 8dp
        // pageSpacing between pages.
        LoadAsyncImage(
            imageSource = ImageSource.Url(wallpapers[actualIndex]),
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .clip(shape = RoundedCornerShape(5.dp))
        )
    }
}

/**
 * Builds a row of up to two equal-weight buttons. When detailTag is 1 the favorite button is
 * skipped, and the save button's weight lets it take the whole row.
 */
@Composable
private fun FavoriteAndDownloadContent(
    isFavorite: Map<Int, Boolean>,
    currentPageIndex: Int,
    modifier: Modifier = Modifier,
    detailTag: Int,
    onFavoriteClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {
    // Modifier.then(modifier) yields the same chain as passing modifier directly.
    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Used in dp both as the button height and as the corner radius, which rounds the button
        // ends fully.
        val buttonSize = 50f
        // 收藏按钮 -> detailTag 为 1 时不展示
        if (detailTag != 1) Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonSize.dp)
                .padding(horizontal = 10.dp)
                .weight(1.0f)
                .clip(shape = RoundedCornerShape(buttonSize.dp))
                .clickable { onFavoriteClick() },
            shape = RoundedCornerShape(buttonSize.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        ) {
            // Shows img7 only when the map holds true for currentPageIndex. A false value or a
            // missing key shows img5.
            Image(
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.FillBounds,
                painter = painterResource(
                    if (isFavorite[currentPageIndex] == true) R.mipmap.module_anime_img7
                    else R.mipmap.module_anime_img5
                ),
                contentDescription = null
            )
        }

        // 保存按钮
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonSize.dp)
                .padding(horizontal = 10.dp)
                .weight(1.0f)
                .clip(shape = RoundedCornerShape(buttonSize.dp))
                .clickable { onDownloadClick() },
            shape = RoundedCornerShape(buttonSize.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        ) {
            // The save button's content is the icon followed by the white label, spread with
            // SpaceAround inside the pill.
            Row(
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.padding(end = 2.dp).size(40.dp),
                    contentScale = ContentScale.FillBounds,
                    painter = painterResource(R.mipmap.module_anime_img6),
                    contentDescription = "",
                )
                Text(
                    text = "保存",
                    color = Color.White,
                    fontSize = 16.sp,
                )
            }

        }
    }
}
