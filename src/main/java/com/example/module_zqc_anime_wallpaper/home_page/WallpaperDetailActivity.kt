/*
 * Shows a swipeable detail view for a list of wallpaper URLs, starting at a chosen index, inside
 * an XML layout that also holds a banner ad. Callers start it through go, which packs the list and
 * index into the intent. onCreate reads them back before building the Compose content, because the
 * composable captures those fields. Every action except back passes through
 * MemberUtils.checkFuncEnableV2 before reaching the view model, and download first goes through
 * Permissions.requestPermissions. The banner loaded in initViewId is released in onDestroy.
 */
package com.example.module_zqc_anime_wallpaper.home_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.home_page.composable.WallpaperDetailScreen
import com.example.module_zqc_anime_wallpaper.home_page.vm.WallpaperDetailViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.AnimeWallpaperTheme
import com.example.module_zqc_anime_wallpaper.utils.Permissions
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.member.MemberUtils

class WallpaperDetailActivity : AppCompatActivity() {

    companion object {
        private const val WALLPAPER_URLS = "wallpaper_urls"
        private const val WALLPAPER_INDEX = "wallpaper_index"
        /**
         * Takes an ArrayList because putStringArrayListExtra only accepts that type.
         */
        fun go(context: Context, wallpaperUrls: ArrayList<String>, wallpaperIndex: Int) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putStringArrayListExtra(WALLPAPER_URLS, wallpaperUrls)
            intent.putExtra(WALLPAPER_INDEX, wallpaperIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initViewId, so inflateCompose must run after it or this lateinit access throws.
     */
    private lateinit var composeView: ComposeView
    private var wallpaperUrls: List<String> = listOf()
    private var wallpaperIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wallpaper_detail)

        // Must run before inflateCompose, whose lambda reads wallpaperUrls and wallpaperIndex when
        // it composes.
        receiveExtra()

        initViewId()

        inflateCompose()
    }

    private fun receiveExtra() {
        // The !! throws if the activity was started without the list extra, for example by an
        // intent not built through go.
        wallpaperUrls = intent.getStringArrayListExtra(WALLPAPER_URLS)!!
        // Falls back to 0 when the extra is absent, so the screen opens on the first wallpaper.
        wallpaperIndex = intent.getIntExtra(WALLPAPER_INDEX, 0)
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.wallpaperDetailActivity_compose_view)
    }

    private fun inflateCompose() {
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // detaches.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Resolved from the activity as ViewModelStoreOwner, so the same instance survives
            // recomposition and configuration changes.
            val viewModel = viewModel<WallpaperDetailViewModel>()
            AnimeWallpaperTheme {
                WallpaperDetailScreen(
                    wallpaperDetailViewModel = viewModel,
                    wallpapers = wallpaperUrls,
                    wallpaperIndex = wallpaperIndex,
                    onBackClick = {
                        finish()
                    },
                    onSetDesktopWallpaper = {
                        MemberUtils.checkFuncEnableV2(
                            this@WallpaperDetailActivity,
                            "WallpaperDetailActivity"
                        ) {
                            viewModel.setAsWallpaper(it)
                        }
                    },
                    onSetLockWallpaper = {
                        MemberUtils.checkFuncEnableV2(
                            this@WallpaperDetailActivity,
                            "WallpaperDetailActivity"
                        ) {
                            viewModel.setAsLockScreenWallpaper(it)
                        }
                    },
                    onFavoriteClick = { url, currentPageIndex ->
                        MemberUtils.checkFuncEnableV2(
                            this@WallpaperDetailActivity,
                            "WallpaperDetailActivity"
                        ) {
                            viewModel.insertWallpaper(url, 0, currentPageIndex)
                        }
                    },
                    onDownloadClick = { url ->
                        Permissions.requestPermissions(this@WallpaperDetailActivity) {
                            MemberUtils.checkFuncEnableV2(
                                this@WallpaperDetailActivity,
                                "WallpaperDetailActivity"
                            ) {
                                viewModel.downloadAndSaveImage(url)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initViewId loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd()
    }
}
