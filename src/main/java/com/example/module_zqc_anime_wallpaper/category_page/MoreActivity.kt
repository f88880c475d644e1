/*
 * Shows one category's wallpapers in a Compose screen under a banner ad. The list, title and tab
 * index come from the Intent that go builds. onCreate reads them into fields, binds the views,
 * then sets content that reads those fields, so receiveExtra and initViewId must run before
 * inflateCompose. Back closes the screen, and tapping a wallpaper opens DetailActivity.
 */
package com.example.module_zqc_anime_wallpaper.category_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.category_page.composable.MoreScreen
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.AnimeWallpaperTheme
import com.torvato.lib_ad.AdUtils

class MoreActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    private var selectedTabIndex = 0
    private var wallpaperUrls: List<String> = emptyList()
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_more)
        receiveExtra()
        initViewId()
        inflateCompose()
    }

    private fun receiveExtra() {
        // The list and title extras are required: if either is missing, the !! throws during
        // onCreate. The tab index falls back to 0.
        wallpaperUrls = intent.getStringArrayListExtra(WALLPAPER_URLS)!!
        title = intent.getStringExtra(WALLPAPER_TITLE)!!
        selectedTabIndex = intent.getIntExtra(SELECTED_TAB_INDEX, 0)
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        // composeView must be assigned here first, because it is lateinit and inflateCompose reads
        // it.
        composeView = findViewById(R.id.moreActivity_compose_view)
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            AnimeWallpaperTheme {
                // The detail callback copies the clicked list into a new ArrayList and passes it
                // to DetailActivity.go with the position and tab.
                MoreScreen(
                    title, wallpaperUrls, selectedTabIndex,
                    onBackClick = {
                        finish()
                    }, onDetailClick = { wallpaperUrls, position, tabIndex ->
                        DetailActivity.go(this, ArrayList(wallpaperUrls), position, tabIndex)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val WALLPAPER_URLS = "wallpaper_urls"
        private const val WALLPAPER_TITLE = "wallpaper_title"
        private const val SELECTED_TAB_INDEX = "selected_tab_index"
        /**
         * The extra keys are private, so this is the way to build an Intent that receiveExtra can
         * read.
         */
        fun go(context: Context, wallpaperUrls: ArrayList<String>, title: String, selectedTabIndex: Int) {
            val intent = Intent(context, MoreActivity::class.java).apply {
                putStringArrayListExtra(WALLPAPER_URLS, wallpaperUrls)
                putExtra(WALLPAPER_TITLE, title)
                putExtra(SELECTED_TAB_INDEX, selectedTabIndex)
            }
            context.startActivity(intent)
        }

    }
}
