/*
 * Shows the user's favorite wallpapers in a Compose screen hosted inside an XML layout, with a
 * banner ad above it. onCreate inflates the layout, then looks up the banner container and
 * ComposeView, then attaches the Compose content; this order matters because each step needs the
 * views from the one before. The screen's callbacks close the activity, delete selected wallpapers
 * through FavoriteViewModel, or open DetailActivity.
 */
package com.example.module_zqc_anime_wallpaper.favorite_page

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.category_page.DetailActivity
import com.example.module_zqc_anime_wallpaper.favorite_page.composable.FavoriteScreen
import com.example.module_zqc_anime_wallpaper.favorite_page.vm.FavoriteViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.AnimeWallpaperTheme
import com.torvato.lib_ad.AdUtils

class FavoriteActivity : AppCompatActivity() {

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_favorite)
        // Must run after setContentView, or findViewById finds no views.
        initViewId()
        // Must follow initViewId, because composeView is lateinit and reading it before assignment
        // throws.
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(
            this,
            findViewById<FrameLayout>(R.id.bannerContainer),
        )
        composeView = findViewById(R.id.favoriteActivity_compose_view)
    }

    private fun inflateCompose() {
        composeView.apply {
            // Disposes the composition when the hosting view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // viewModel() scopes the instance to the activity, so it survives recomposition
                // and configuration changes.
                val viewModel: FavoriteViewModel = viewModel()
                AnimeWallpaperTheme {
                    FavoriteScreen(
                        favoriteViewModel = viewModel,
                        onBackClick = { this@FavoriteActivity.finish() },
                        onDeleteClick = { selectedImagesId ->
                            viewModel.deleteSelectedWallpapers(selectedImagesId)
                        },
                        onDetailClick = { urls, index ->
                            DetailActivity.go(
                                this@FavoriteActivity,
                                ArrayList(urls),
                                selectedTabIndex = 0,
                                wallpaperIndex = index,
                                detailTag = 1
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initViewId loaded.
        AdUtils.getInstance().destroyBannerAd()
    }
}
