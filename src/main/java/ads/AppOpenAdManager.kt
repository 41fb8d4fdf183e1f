/*
 * Loads app-open ads one request at a time and holds the latest one in appOpenAd. Its init makes
 * this manager the loader's listener and adds an AppForegroundObserver that wraps a
 * BackgroundAdTask to the process lifecycle. It also registers an ActivityTracker built on this
 * manager. BackgroundAdTask reads appOpenAd, activityRef and isShown and writes isShown.
 */
package ads

import android.app.Activity
import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import listeners.AdEventCallbacks
import tracking.ActivityTracker

class AppOpenAdManager(
    application: Application,
    adUnitId: String
) : AppOpenAdLoadListener {
    var appOpenAd: AppOpenAd? = null
    val loader: AppOpenAdLoader = AppOpenAdLoader(application)
    var activityRef: WeakReference<Activity?>? = null
    val adRequestConfiguration: AdRequestConfiguration =
        AdRequestConfiguration.Builder(adUnitId).build()
    val isLoading = AtomicBoolean(false)
    var isShown = false
    val listener = AdEventCallbacks(4, this)

    fun loadAd() {
        // compareAndSet lets only one caller start a request while another is pending. Both load
        // callbacks clear the flag, so a later call can load again.
        if (isLoading.compareAndSet(false, true))
            loader.loadAd(adRequestConfiguration)
    }


    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        isLoading.set(false)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        this.appOpenAd = appOpenAd
        isLoading.set(false)
    }

    init {
        loader.setAdLoadListener(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver(BackgroundAdTask(this)))
        application.registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}
