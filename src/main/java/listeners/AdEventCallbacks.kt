package listeners

import ads.AppOpenAdManager

import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * kind 4: the app-open ad's events. A shown or failed ad is spent, so it is dropped and another loaded.
 */
class AdEventCallbacks(val kind: Int, private val manager: AppOpenAdManager) : AppOpenAdEventListener {
    override fun onAdDismissed() = dropAndReload()
    override fun onAdFailedToShow(adError: AdError) = dropAndReload()
    override fun onAdShown() {}
    override fun onAdClicked() {}
    override fun onAdImpression(impressionData: ImpressionData?) {}

    private fun dropAndReload() {
        manager.appOpenAd = null
        manager.loadAd()
    }
}
