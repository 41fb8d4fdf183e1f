package ads

import android.app.Activity

import com.yandex.mobile.ads.interstitial.InterstitialAd

class InterstitialHelper(val activity: Activity) {
    var interstitialAd: InterstitialAd? = null
}
