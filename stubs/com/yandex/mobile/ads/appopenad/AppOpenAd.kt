// Stand-in for the Yandex Mobile Ads SDK (not served): app-open ads; a load hands over a plain ad, show reports shown then dismissed.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: AdRequestConfiguration) {
        Handler(Looper.getMainLooper()).post {
            if (failLoads) listener?.onAdFailedToLoad(AdRequestError()) else listener?.onAdLoaded(AppOpenAd())
        }
    }

    companion object {
        /** For tests: while true, loads report an error instead of an ad. */
        @JvmField var failLoads = false
    }
}

class AppOpenAd {
    private var listener: AppOpenAdEventListener? = null

    fun setAdEventListener(listener: AppOpenAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

interface AppOpenAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}
