// Stand-in for the maker's ad SDK (lib_ad), which is not rebuilt: it shows no ad.
package com.torvato.lib_ad

import android.content.Context
import android.view.ViewGroup

class AdUtils private constructor() {

    fun loadBannerAd(context: Context, container: ViewGroup) {}

    fun destroyBannerAd() {}

    companion object {
        private val instance = AdUtils()

        fun getInstance(): AdUtils = instance
    }
}
