/*
 * Hosts the anime home screen, made of a banner ad in the data-binding layout and a Compose view
 * showing AnimeHomeScreen. initView loads the banner first and then sets the Compose content. The
 * screen gets two callbacks: one opens MoreActivity with a wallpaper list and a title, the other
 * opens WallpaperDetailActivity at the tapped index. onDestroy releases the banner.
 */
package com.example.module_zqc_anime_wallpaper.home_page

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_wallpaper.BR
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.category_page.MoreActivity
import com.example.module_zqc_anime_wallpaper.databinding.FragmentHomeAnimeBinding
import com.example.module_zqc_anime_wallpaper.home_page.composable.AnimeHomeScreen
import com.example.module_zqc_anime_wallpaper.home_page.vm.AnimeHomeViewModel
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.AdaptationPixelHeight
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class AnimeHomeFragment : BaseMvvmFragment<FragmentHomeAnimeBinding, BaseViewModel>() {

    override fun initLayout() = R.layout.fragment_home_anime

    override fun initBR() = BR.data

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        // Loads the banner into bannerContainer using the base class's mContext.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)

    }

    private fun inflateCompose() {
        binding.animeHomeFragmentComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Obtained inside the composition, so the same instance is kept across
                // recompositions.
                val animeHomeViewModel = viewModel<AnimeHomeViewModel>()
                AdaptationPixelHeight {
                    // Both callbacks copy the lists into an ArrayList before launching. The "more"
                    // callback always opens MoreActivity on tab 0.
                    AnimeHomeScreen(animeHomeViewModel, { wallpapers, title ->
                        MoreActivity.go(requireContext(), ArrayList(wallpapers), title,selectedTabIndex = 0)
                    }) { wallpapers, index ->
                        WallpaperDetailActivity.go(requireContext(), ArrayList(wallpapers), index)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, releasing the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}
