/*
 * Sets up process-wide state when the app starts. It applies the night mode saved under "ui_mode"
 * and activates AppMetrica analytics with activity tracking. It then starts the Yandex ads SDK and
 * creates the app-open ad manager that other code reaches through appOpenAdManager.
 */
package tj.yoqub.enuz_dorbeno

import android.app.Application
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import ads.AppOpenAdManager

import com.yandex.mobile.ads.common.MobileAds

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class MyApp : Application(){
    val lazyInit = lazy { this }
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        val sharedPreferenc = this.getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // A missing or unrecognised value matches no branch and leaves the AppCompat default night
        // mode in place.
        when(sharedPreferenc.getString("ui_mode", "")) {
            "System" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            "Dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            "Light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            "Auto-battery" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }
        val config = AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build()
        AppMetrica.activate(applicationContext, config)
        // Auto-tracking is turned on after activate, once AppMetrica has its config.
        AppMetrica.enableActivityAutoTracking(this)
        MobileAds.initialize(this) { Log.i("MyApp", "Yandex SDK initialized") }
        // Assigned last in onCreate; reading this lateinit field before this line throws.
        appOpenAdManager = AppOpenAdManager(this, getString(R.string.app_open_ad_unit_id))
    }
}
