package com.example.module_zqc_anime_wallpaper.network.url

/**
 * The trailing slash keeps ApiService's relative paths appended beneath app-static/.
 */
const val APP_BASE_URL = "https://static.wallpaper-cdn.example/app-static/"
