// Stand-in for the Yandex Mobile Ads SDK (not served): native ads; a load hands over a plain ad that binds nothing, views are empty frames.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        // Always succeeds, unlike the real SDK, which may call onAdFailedToLoad.
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(NativeAd()) }
    }
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration {
    class Builder(adUnitId: String) {
        fun build() = NativeAdRequestConfiguration()
    }
}

class NativeAd {
    /**
     * Binds nothing here, whereas the real SDK fills the binder's views from the ad and may throw
     * NativeAdException.
     */
    fun bindNativeAd(binder: NativeAdViewBinder) {}
}

class NativeAdException : Exception()

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdViewBinder {
    class Builder(nativeAdView: NativeAdView) {
        fun setAgeView(view: TextView?) = this
        fun setBodyView(view: TextView?) = this
        fun setCallToActionView(view: TextView?) = this
        fun setDomainView(view: TextView?) = this
        fun setFaviconView(view: ImageView?) = this
        fun setFeedbackView(view: ImageView?) = this
        fun setIconView(view: ImageView?) = this
        fun setMediaView(view: MediaView?) = this
        fun setPriceView(view: TextView?) = this
        fun setRatingView(view: View?) = this
        fun setReviewCountView(view: TextView?) = this
        fun setSponsoredView(view: TextView?) = this
        fun setTitleView(view: TextView?) = this
        fun setWarningView(view: TextView?) = this
        fun build() = NativeAdViewBinder()
    }
}
