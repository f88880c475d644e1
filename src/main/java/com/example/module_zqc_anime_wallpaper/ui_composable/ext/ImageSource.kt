/*
 * Wraps the three kinds of image input that LoadAsyncImage accepts, so callers pass one sealed
 * type and its `when` branches stay exhaustive.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.annotation.DrawableRes

/**
 * 图片加载统一的数据源封装：
 * - Url：远程地址（启用缓存）
 * - ResourceId：本地 drawable 资源
 * - Uri：本地内容或文件
 */
sealed class ImageSource {
    data class Url(val url: String) : ImageSource()
    data class ResourceId(@DrawableRes val resId: Int) : ImageSource()
    data class Uri(val uri: android.net.Uri) : ImageSource()
}
