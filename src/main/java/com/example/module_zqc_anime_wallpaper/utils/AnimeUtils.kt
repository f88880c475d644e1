/*
 * Splits an image url into its file name and format.
 */
package com.example.module_zqc_anime_wallpaper.utils

object AnimeUtils {

    /**
     * Pair(file name, format) from the url's last path segment, without its query or fragment:
     * "https://host/a/b.jpg?x=1" gives ("b.jpg", "jpg"); a name without a dot has format "".
     */
    fun extractImageInfo(url: String): Pair<String, String> {
        // The name is what follows the last '/' before any '?' or '#'; a url ending in '/' gives
        // ("", ""), and "x.tar.gz" has format "gz".
        val fileName = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
        return fileName to fileName.substringAfterLast('.', "")
    }
}
