/*
 * Shows a full-screen, vertically paged viewer over a list of wallpaper URLs, starting at a chosen
 * entry and wrapping around the end of the list. Each pager page number is shifted by the entry
 * index, modulo the list size, and an effect keeps that shifted index in state so the floating
 * buttons act on the wallpaper on screen. Back, set-desktop, set-lock-screen, favorite and
 * download buttons float over the pager. They pass the current URL, plus the index for favorite,
 * to callbacks supplied by the caller. Dialog visibility and favorite marks come from flows on the
 * view model, and dismissing the dialog calls back into it.
 */
package com.example.module_zqc_anime_wallpaper.home_page.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.home_page.vm.WallpaperDetailViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.IndicatorDialog
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.ImageSource
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.LoadAsyncImage
import com.example.module_zqc_anime_wallpaper.ui_composable.status.DialogState

/**
 * Builds the detail screen; wallpapers must not be empty, because both the list lookup and the
 * modulo fail on an empty list. The pager has exactly wallpapers.size pages, and page p shows
 * wallpapers[(wallpaperIndex + p) % size], so each wallpaper appears once, starting with the one
 * the user opened. For example, with 5 wallpapers and wallpaperIndex 3, pages 0 to 4 show entries
 * 3, 4, 0, 1 and 2. Each recomposition creates new button lambdas that hold the current wallpaper,
 * so a click uses the page shown at that time.
 */
@Composable
fun WallpaperDetailScreen(
    wallpaperDetailViewModel: WallpaperDetailViewModel,

    //所有壁纸数据集合
    wallpapers: List<String>,
    //当前进入详情的壁纸索引
    wallpaperIndex: Int,
    //返回按钮
    onBackClick: () -> Unit,
    //设置桌面壁纸(单次操作)
    onSetDesktopWallpaper: (String) -> Unit,
    //设置锁定屏壁纸(单次操作)
    onSetLockWallpaper: (String) -> Unit,
    //收藏按钮点击(单次操作)
    onFavoriteClick: (String, Int) -> Unit,
    //下载按钮点击(单次操作)
    onDownloadClick: (String) -> Unit,
) {

    //观察viewModel中的对话框状态
    val dialogState by wallpaperDetailViewModel.dialogState.collectAsStateWithLifecycle()

    //对VerticalPager暂存内容
    val pagerState = rememberPagerState(
        pageCount = { wallpapers.size }
    )
    //当前索引
    var currentPageIndex by remember { mutableIntStateOf(0) }

    //比对收藏的UI
    val isFavorite by wallpaperDetailViewModel.isFavorite.collectAsStateWithLifecycle()

    // pagerState is remembered, so this key never changes and the effect starts only once.
    // snapshotFlow emits each new currentPage, and the same offset formula as the pager content
    // turns it into a list index. Writing that index to currentPageIndex triggers recomposition,
    // which refreshes currentWallpaper, the favorite icon and the click lambdas. This mapping must
    // match the pager content's formula, or the buttons would act on a different image than the
    // one shown.
    LaunchedEffect(pagerState) {
        //监听pagerState的变化并做出对应的操作
        snapshotFlow { pagerState.currentPage }.collect { page ->
            //页码按进入时的索引偏移并循环取壁纸
               currentPageIndex = (wallpaperIndex + page) % wallpapers.size
        }
    }
    //当前显示的壁纸
    val currentWallpaper = wallpapers[currentPageIndex]

    //背景颜色设为Color.White
    Scaffold(
        containerColor = Color.White,
        //不使用系统窗口内边距
        contentWindowInsets = WindowInsets(0,0,0,0),
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(innerPadding)
        ) {
            //纵向翻页浏览壁纸
                VerticalPager(
                    pagerState,
                    modifier = Modifier.fillMaxSize(),
                    pageSpacing = 8.dp,
                ) { page ->
                    LoadAsyncImage(
                        imageSource = ImageSource.Url(wallpapers[(wallpaperIndex + page) % wallpapers.size]),
                        modifier = Modifier.fillMaxSize(),
                    )
                }

            //顶部悬浮导航栏
            DetailTopBar(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                onBackClick = onBackClick,
            )

            //底部悬浮状态栏
            //桌面壁纸/锁定屏
            DesktopORLockScreen(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 50.dp)
                    .absoluteOffset(y = (-100).dp)
                    .navigationBarsPadding(),
                //将当前壁纸设为桌面壁纸
                onSetDesktop = {
                    onSetDesktopWallpaper(
                        //当前壁纸
                        currentWallpaper
                    )
                },
                //将当前壁纸设为锁定屏壁纸
                onSetLockScreen = {
                    onSetLockWallpaper(
                        //当前壁纸
                        currentWallpaper
                    )
                }
            )

            //图标/喜好/下载
            FavoriteAndDownloadContent(
                isFavorite,
                currentPageIndex,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                //收藏当前壁纸
                onFavoriteClick = {
                    onFavoriteClick(
                        currentWallpaper, currentPageIndex
                    )
                },
                //下载当前壁纸
                onDownloadClick = {
                    onDownloadClick(
                        currentWallpaper
                    )
                }
            )

            //通过Dialog使用对话框来指导使用者操作
            IndicatorDialog(
                //状态不为None时显示对话框
                isVisible = dialogState != DialogState.None,
                message = dialogState.title,
                modifier = Modifier.align(Alignment.Center),
                onDismissRequest = {
                    wallpaperDetailViewModel.dismissDialog()
                }
            )

        }
    }
}

//详情页头部导航栏（返回）
@Composable
private fun DetailTopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    //导航栏左
    Surface(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 15.dp)
            .clip(CircleShape)
            .clickable(onClick = onBackClick),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
    ) {
        // The Surface wraps its content, so this padding alone sets the size of the back pill. The
        // Surface is clipped to a circle before clickable is applied, so touches and the ripple
        // follow the round shape.
        ButtonWord("返回", Modifier.padding(horizontal = 15.dp, vertical = 8.dp))
    }
}

//添加收藏和下载功能的相关组件
@Composable
private fun FavoriteAndDownloadContent(
    isFavorite:Map<Int,Boolean>,
    currentPageIndex:Int,
    modifier: Modifier = Modifier,
    onFavoriteClick: () -> Unit,
    onDownloadClick: () -> Unit,
) {

    // Places the favorite and download circles at the right edge, 35dp in from the end, inside a
    // 60dp-high strip. The favorite icon comes from looking up currentPageIndex in isFavorite.
    // Only an entry equal to true shows the favorited image, so a missing key or a false value
    // both show the other image. The keys are list indexes, the same ones passed to
    // onFavoriteClick.
    Row(
        modifier= modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(end = 35.dp),
        horizontalArrangement = Arrangement.End,//靠右排列
        verticalAlignment = Alignment.CenterVertically
    ) {
        //收藏框
        Surface(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .clickable(onClick = onFavoriteClick),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        ) {
            //若当前索引下的状态为true则是显示已收藏的图标
            //反之亦然
            Image(
                painter = painterResource(if (isFavorite[currentPageIndex] ==true) R.mipmap.module_anime_img3 else R.mipmap.module_anime_img2),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(15.dp),
                contentScale = ContentScale.FillBounds,
            )
        }

        // Sets a fixed 45dp gap between the two 55dp circles. Because of Arrangement.End, the pair
        // is pushed to the right, so changing this width moves only the favorite circle.
        Spacer(modifier = Modifier.width(45.dp))
        //download局部
        Surface(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .clickable(onClick = onDownloadClick),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        ) {
            // The download circle has no icon, only a text label. Surface gives its content at
            // least its own 55dp size, so ButtonWord's Box centers the label inside the circle.
            ButtonWord("下载")
        }
    }


}
//桌面/锁定画面按键
@Composable
fun DesktopORLockScreen(
    modifier: Modifier = Modifier,
    onSetDesktop: () -> Unit,
    onSetLockScreen: () -> Unit,
) {
    //横向排列
    Row(
        modifier = modifier.height(50.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        //桌面
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 5.dp)
                .weight(1f)
                .clip(RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp))
                .clickable(onClick = onSetDesktop),
            shape = RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            ) { ButtonWord("设为桌面") }

        //锁定屏幕
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 5.dp)
                .weight(1f)
                .clip(RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp))
                .clickable(onClick = onSetLockScreen),
            shape = RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
        ) { ButtonWord("设为锁屏") }

    }
}

// The word on a button that has no art.
@Composable
private fun ButtonWord(word: String, modifier: Modifier = Modifier) {
    // The modifier passed in goes on the Box, so callers can add padding around the label, as the
    // back button does. The Box centers the text within whatever size its parent gives it.
    Box(modifier, contentAlignment = Alignment.Center) {
        // White text sits on the half-transparent onBackground fill that every button calling this
        // function uses.
        Text(word, color = Color.White)
    }
}
