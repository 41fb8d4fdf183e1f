// Stand-in for the Yandex Mobile Ads SDK (not served): SDK start and the request and error types; no network.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    fun initialize(context: Context, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequestConfiguration {
    class Builder(adUnitId: String) {
        fun build() = AdRequestConfiguration()
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestError

class AdError

interface ImpressionData
