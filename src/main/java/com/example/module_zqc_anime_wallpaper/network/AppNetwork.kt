/*
 * Exposes three suspend fetches over one ApiService bound to APP_BASE_URL, each returning decoded
 * Wallpaper groups from a different JSON resource.
 */
package com.example.module_zqc_anime_wallpaper.network

import com.example.module_zqc_anime_wallpaper.model.Wallpaper
import com.example.module_zqc_anime_wallpaper.network.service.ApiService
import com.example.module_zqc_anime_wallpaper.network.url.APP_BASE_URL

/**
 * 网络访问入口
 */
class AppNetwork {

    /**
     * Built once per AppNetwork instance, at construction.
     */
    private val apiService = ServiceCreator.createRequest(ApiService::class.java, APP_BASE_URL)

    suspend fun fetchWallpaper(): List<Wallpaper> = apiService.getWallpaper()

    suspend fun fetchHeadPortrait(): List<Wallpaper> = apiService.getHeadPortrait()

    suspend fun fetchMeme(): List<Wallpaper> = apiService.getMeme()

}
