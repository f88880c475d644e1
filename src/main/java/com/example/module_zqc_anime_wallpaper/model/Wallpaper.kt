/*
 * Models one titled group of image links read from JSON; sub_list fills wallpaperUrls, while url
 * is ignored and stays empty.
 */
package com.example.module_zqc_anime_wallpaper.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wallpaper(
    val title: String,
    @Json(ignore = true) val url: String = "",
    @Json(name = "sub_list") val wallpaperUrls: List<String>
)
