/*
 * Shows one wallpaper from a list in a Compose detail screen, with actions to set it as desktop or
 * lock-screen wallpaper, favorite it, or download it. The caller starts the screen through go,
 * which packs the list, start index, tab index and tag into intent extras. onCreate reads those
 * extras into fields, loads a banner ad, finds the ComposeView and hosts DetailScreen with a
 * WallpaperDetailViewModel. Each action lambda calls a view-model method only inside a
 * MemberUtils.checkFuncEnableV2 callback, and the banner is destroyed in onDestroy.
 */
package com.example.module_zqc_anime_wallpaper.category_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.category_page.composable.DetailScreen
import com.example.module_zqc_anime_wallpaper.home_page.vm.WallpaperDetailViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.AnimeWallpaperTheme
import com.example.module_zqc_anime_wallpaper.utils.Permissions
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.member.MemberUtils

class DetailActivity : AppCompatActivity() {

    /**
     * Replaced in receiveExtra by the list from the intent, then passed unchanged into
     * DetailScreen.
     */
    var wallpaperUrls: List<String> = listOf()

    private lateinit var composeView: ComposeView

    /**
     * Position in wallpaperUrls to show first; it falls back to 0 when the extra is absent.
     */
    var wallpaperIndex: Int = 0

    var selectedTabIndex: Int = 0

    var detailTag: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_detail)

        // Order matters: the fields must be filled before inflateCompose reads them, and
        // initViewId must assign the lateinit composeView before inflateCompose uses it, or an
        // UninitializedPropertyAccessException is thrown.
        receiveExtra()

        initViewId()

        inflateCompose()
    }

    private fun receiveExtra() {
        // The !! throws NullPointerException when the activity is started without the list extra;
        // go always puts it.
        wallpaperUrls = intent.getStringArrayListExtra(WALLPAPER_URLS)!!
        wallpaperIndex = intent.getIntExtra(WALLPAPER_INDEX, 0)
        selectedTabIndex = intent.getIntExtra(SELECTED_TAB_INDEX, 0)
        detailTag = intent.getIntExtra(DETAIL_TAG, 0)
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))

        composeView = findViewById(R.id.detailActivity_compose_view)
    }

    private fun inflateCompose() {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner,
        // here the activity.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            // viewModel scopes the model to the activity, so it survives configuration changes
            // while the extras are read again.
            val model = viewModel<WallpaperDetailViewModel> ()

            AnimeWallpaperTheme {
                DetailScreen(
                    model,
                    wallpaperUrls,
                    wallpaperIndex,
                    selectedTabIndex,
                    detailTag,

                    onBackClick = {
                        finish()
                    },

                    onSetDesktopWallpaper = {wallpaperUrl ->
                        MemberUtils.checkFuncEnableV2(this, "DetailActivity"){
                            model.setAsWallpaper(wallpaperUrl)
                        }
                    },
                    onSetLockWallpaper = {wallpaperUrl ->
                        MemberUtils.checkFuncEnableV2(this, "DetailActivity"){
                            model.setAsLockScreenWallpaper(wallpaperUrl)
                        }
                    },
                    onFavoriteClick = { wallpaperUrl, tabIndex, imageIndex ->
                        MemberUtils.checkFuncEnableV2(this, "DetailActivity"){
                            model.insertWallpaper(wallpaperUrl, tabIndex, imageIndex)
                        }
                    },
                    onDownloadClick = { wallpaperUrl ->
                        Permissions.requestPermissions(this){
                            MemberUtils.checkFuncEnableV2(this, "DetailActivity"){
                                model.downloadAndSaveImage(wallpaperUrl)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val WALLPAPER_URLS = "wallpaper_urls"
        private const val WALLPAPER_INDEX = "wallpaper_index"
        private const val SELECTED_TAB_INDEX = "selected_tab_index"
        private const val DETAIL_TAG = "detail_tag"

        /**
         * detailTag defaults to 0, matching the fallback used in receiveExtra.
         */
        fun go(
            context: Context,
            wallpaperUrls: ArrayList<String>,
            wallpaperIndex: Int,
            selectedTabIndex: Int,
            detailTag: Int = 0
        ) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putStringArrayListExtra(WALLPAPER_URLS, wallpaperUrls)
            intent.putExtra(WALLPAPER_INDEX, wallpaperIndex)
            intent.putExtra(SELECTED_TAB_INDEX, selectedTabIndex)
            intent.putExtra(DETAIL_TAG, detailTag)
            context.startActivity(intent)
        }
    }

}
