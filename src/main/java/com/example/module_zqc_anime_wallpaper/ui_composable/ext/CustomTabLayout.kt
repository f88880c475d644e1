/*
 * Draws a horizontally scrolling row of text tabs with a short rounded gradient bar under the
 * selected one. The selected index lives in a MutableIntState owned by the caller. It is read both
 * to mark the selected Tab and to place the bar, and each Tab's click writes its own index back,
 * so selection and indicator stay in sync through recomposition.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.categoryIndicatorBrush

/**
 * A modern Tab Layout based on Scrollable Tabs with custom drawing indicator.
 */
@Composable
fun CustomTabLayout(
    tabs: List<String>,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    selectedTabIndex: MutableIntState,
    containerColor: Color = Color.White,

) {
    // Used twice: as the row's height, and to derive the Canvas top padding of 48 − 5 = 43dp.
    val tabHeight = 48.dp
    // The bar's corner radius is half this height (2.5dp), so its ends are fully rounded.
    val tabIndicatorHeight = 5.dp

    // The selected index must be a valid position in tabs, because the indicator indexes
    // tabPositions with it; an empty list or an out-of-range value throws. Content colors are
    // transparent, so the label color comes only from textColor.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier.height(tabHeight),
        containerColor = containerColor,
        edgePadding = 15.dp,
        indicator = { tabPositions ->
            val position = tabPositions[selectedTabIndex.intValue]
            val indicatorWidth = 30.dp
            val brush = Brush.verticalGradient(categoryIndicatorBrush)
            Canvas(
                Modifier
                    .fillMaxWidth()
                    .height(tabIndicatorHeight)
                    .padding(top = tabHeight - tabIndicatorHeight)
            ) {
                // The bar is centered under its tab. For example, with a tab left edge of 100px, a
                // tab width of 200px and a bar width of 60px, x = 100 + (200 − 60) / 2 = 170.
                drawRoundRect(
                    brush = brush,
                    topLeft = Offset(
                        x = position.left.toPx() + (position.width.toPx() - indicatorWidth.toPx()) / 2,
                        y = 0f,
                    ),
                    size = Size(indicatorWidth.toPx(), tabIndicatorHeight.toPx()),
                    cornerRadius = CornerRadius(
                        x = tabIndicatorHeight.toPx() / 2,
                        y = tabIndicatorHeight.toPx() / 2
                    )
                )
            }
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex.intValue == index,
                    onClick = {
                       selectedTabIndex.intValue = index
                    },
                    text = {
                        Text(
                            text = title,
                            modifier = Modifier.padding(vertical = 8.dp),
                            color = textColor,
                            fontSize = 16.sp
                        )
                    },
                    selectedContentColor = Color.Transparent,
                    unselectedContentColor = Color.Transparent
                )
            }
        }
    )
}
