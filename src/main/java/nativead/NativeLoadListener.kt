package nativead

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener

class NativeLoadListener(private val onLoaded: (NativeAd) -> Unit) : NativeAdLoadListener {
    override fun onAdLoaded(nativeAd: NativeAd) = onLoaded(nativeAd)
    override fun onAdFailedToLoad(error: AdRequestError) {}
}
