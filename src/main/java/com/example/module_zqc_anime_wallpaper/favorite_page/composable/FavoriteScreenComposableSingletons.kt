package com.example.module_zqc_anime_wallpaper.favorite_page.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.photoGridSelectedColor

// Fixed composable content (title, back icon, cancel and delete labels) for the favorite screen
object FavoriteScreenComposableSingletons {

    /**
     * Kept as fields of an object, so each lambda is created once and the same instance is passed
     * on every recomposition.
     */
    @JvmField
    val title: @Composable () -> Unit = { Text(text = "我的喜欢", color = Color.Black) }

    @JvmField
    val backIcon: @Composable () -> Unit =
        { Icon(imageVector = Icons.Rounded.ArrowBackIos, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Black) }

    /**
     * With a RowScope receiver, cancelLabel and deleteLabel can only be invoked inside a Row-scoped
     * content slot.
     */
    @JvmField
    val cancelLabel: @Composable RowScope.() -> Unit =
        { Text(text = "取消", color = photoGridSelectedColor, fontSize = 14.sp) }

    @JvmField
    val deleteLabel: @Composable RowScope.() -> Unit =
        { Text(text = "删除", color = photoGridSelectedColor, fontSize = 14.sp) }
}
