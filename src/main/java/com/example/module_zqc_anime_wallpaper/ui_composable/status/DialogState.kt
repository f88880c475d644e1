/*
 * Four fixed states, each carrying the text shown while it lasts; None's is empty.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.status

/**
 * What the detail pages are busy with; [title] is the message their IndicatorDialog shows.
 */
enum class DialogState(val title: String) {
    None(""),
    Downloading("正在下载保存..."),
    Collecting("正在收藏..."),
    InSetting("正在设置壁纸...")
}
