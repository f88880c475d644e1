package com.example.module_zqc_anime_wallpaper.network.url

/**
 * The trailing slash keeps ApiService's relative paths appended beneath app-static/.
 * The system property app.base.url, when set, points the app at another copy of the CDN.
 */
val APP_BASE_URL: String
    get() = System.getProperty("app.base.url") ?: "https://static.wallpaper-cdn.example/app-static/"
