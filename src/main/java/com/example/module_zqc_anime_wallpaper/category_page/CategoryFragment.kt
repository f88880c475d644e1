/*
 * Builds the category tab: it inflates the data-bound layout, loads a banner ad into the layout's
 * container and hosts a Compose screen driven by CategoryViewModel. Picking a category in that
 * screen starts MoreActivity with a copy of the category list, the title and the chosen index. The
 * banner is loaded in initView and released in onDestroy, so these two calls bracket the
 * fragment's lifetime.
 */
package com.example.module_zqc_anime_wallpaper.category_page

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_anime_wallpaper.BR
import com.example.module_zqc_anime_wallpaper.R
import com.example.module_zqc_anime_wallpaper.category_page.composable.CategoryScreen
import com.example.module_zqc_anime_wallpaper.category_page.vm.CategoryViewModel
import com.example.module_zqc_anime_wallpaper.databinding.FragmentCategoryBinding
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.AdaptationPixelHeight
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class CategoryFragment : BaseMvvmFragment<FragmentCategoryBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_category
    override fun initBR(): Int = BR.data

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initViewId()
        inflateCompose()
    }


    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
    }

    private fun inflateCompose() {
        binding.categoryFragmentComposeView.apply {
            // The composition is disposed only when the fragment's view lifecycle is destroyed,
            // not on detach, so it survives the view being detached and reattached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The view model comes from the view tree's ViewModelStoreOwner, so recomposition
                // reuses the same instance.
                val vm: CategoryViewModel = viewModel()

                AdaptationPixelHeight {
                    // Selecting a category opens the full wallpaper list at the chosen position
                    CategoryScreen(vm, { category, title, currIndex ->
                        MoreActivity.go(requireContext(), ArrayList(category), title, currIndex)
                    })
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initViewId loaded; this runs after the fragment's view has
        // already been destroyed.
        AdUtils.getInstance().destroyBannerAd()
    }
}
