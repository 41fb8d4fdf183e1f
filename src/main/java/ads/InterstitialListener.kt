/*
 * Keeps InterstitialHelper's interstitialAd in step with load and display events: it is set on
 * load and cleared after a failed load or a dismissal. Each time an ad is shown, the current time
 * is stored under mezh2, and each dismissal runs the onDismissed callback.
 */
package ads

import android.content.SharedPreferences

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class InterstitialListener(
    val holder: InterstitialHelper,
    val prefs: SharedPreferences,
    val onDismissed: () -> Unit
) : InterstitialAdEventListener, InterstitialAdLoadListener {

    constructor(prefs: SharedPreferences, holder: InterstitialHelper, onDismissed: () -> Unit) : this(holder, prefs, onDismissed)

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        holder.interstitialAd = interstitialAd
        // A fresh listener with the same prefs, holder and callback handles the show and dismiss
        // events of the loaded ad.
        interstitialAd.setAdEventListener(InterstitialListener(prefs, holder, onDismissed))
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        holder.interstitialAd = null
    }

    override fun onAdFailedToShow(adError: AdError) {}
    override fun onAdShown() {
        prefs.edit().putLong("mezh2", System.currentTimeMillis()).apply()
    }

    override fun onAdDismissed() {
        holder.interstitialAd = null
        onDismissed()
    }

    override fun onAdClicked() {}
    override fun onAdImpression(data: ImpressionData?) {}
}
