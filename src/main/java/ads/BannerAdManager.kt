package ads

import android.content.Context
import android.view.ViewGroup

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

object BannerAdManager {
    fun loadAd(context: Context, adUnitId: String, container: ViewGroup) {
        val bannerAdView = BannerAdView(context)
        bannerAdView.setAdUnitId(adUnitId)
        // A sticky banner as wide as the screen, in dp.
        bannerAdView.setAdSize(BannerAdSize.stickySize(context, context.resources.displayMetrics.run { (widthPixels / density).toInt() }))
        container.addView(bannerAdView)
        bannerAdView.loadAd(AdRequest.Builder().build())
    }
}
