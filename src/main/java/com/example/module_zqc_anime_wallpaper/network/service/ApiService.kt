/*
 * Declares three GET endpoints whose paths resolve against the Retrofit base URL. Each one decodes
 * a JSON array into Wallpaper groups.
 */
package com.example.module_zqc_anime_wallpaper.network.service

import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import retrofit2.http.GET

/**
 * 数据源服务
 */
interface ApiService {

    @GET("动漫壁纸/壁纸/动漫壁纸.json")
    suspend fun getWallpaper(): List<Wallpaper>

    @GET("动漫壁纸/动漫头像/动漫头像.json")
    suspend fun getHeadPortrait(): List<Wallpaper>

    @GET("动漫壁纸/微茶表情包/微茶表情包.json")
    suspend fun getMeme(): List<Wallpaper>
}
