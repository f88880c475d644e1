/*
 * Draws one image from an ImageSource with Coil's AsyncImage. It unwraps the source into request
 * data and picks a loader. It turns on caching only for remote URLs. A URL ending in .gif gets a
 * newly built loader with an animated-image decoder, and every other source uses the app-wide Coil
 * loader. The placeholder and error painters come from drawable resource ids.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.example.module_zqc_anime_wallpaper.R

@Composable
fun LoadAsyncImage(
    imageSource: ImageSource,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    /*占位图*/
    @DrawableRes
    placeholder: Int = R.drawable.module_zqc_ic_placeholder,
    /*错误图*/
    @DrawableRes
    errorImage: Int = R.drawable.module_zqc_ic_placeholder,
) {
    val context = LocalContext.current
    // The .gif check ignores case, so "a.GIF" matches. A URL with text after the extension, such
    // as "a.gif?x=1", does not match and goes to the default loader.
    val imageLoader = if (imageSource is ImageSource.Url && imageSource.url.endsWith(".gif", ignoreCase = true)) {
        ImageLoader.Builder(context)
            .components {
                // ImageDecoderDecoder needs the platform ImageDecoder, which exists from API 28
                // (P). Older devices fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    } else {
        Coil.imageLoader(context)
    }
    // 仅网络地址显式启用缓存策略
    val isUrl = when (imageSource) {
        is ImageSource.Url -> true
        is ImageSource.ResourceId -> false
        is ImageSource.Uri -> false
    }

    // Coil takes a String, an Int resource id or an android.net.Uri directly as request data, so
    // each branch hands over its value unchanged.
    val data: Any = when (imageSource) {
        is ImageSource.Url -> imageSource.url
        is ImageSource.ResourceId -> imageSource.resId
        is ImageSource.Uri -> imageSource.uri
    }

    val builder = ImageRequest.Builder(context).data(data)
    if (isUrl) {
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.networkCachePolicy(CachePolicy.ENABLED)
    }

    AsyncImage(
        model = builder.crossfade(true).build(),
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = painterResource(placeholder),
        error = painterResource(errorImage),
        contentScale = contentScale,
    )
}
