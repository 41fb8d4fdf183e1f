// Stand-in for the Yandex Mobile Ads SDK (not served): the banner view, an empty frame.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : FrameLayout(context) {
    fun setAdUnitId(adUnitId: String) {}
    fun setAdSize(adSize: BannerAdSize) {}
    fun loadAd(adRequest: AdRequest) {}
}

class BannerAdSize {
    companion object {
        fun stickySize(context: Context, width: Int) = BannerAdSize()
    }
}
