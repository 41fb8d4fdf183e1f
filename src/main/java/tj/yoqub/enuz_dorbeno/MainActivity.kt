/*
 * Hosts the app's main screen: a tabbed pager of fragments, an options menu that opens search or a
 * bottom-sheet menu, and a back-press flow that can stop the user from leaving straight away.
 * onCreate links the pager to its tabs and subscribes to a push topic unless a stored flag is
 * already set. It also starts a banner load and a native ad load, and on Android 13 and later it
 * may ask for notification permission. The native ad fetched here is kept in nativeAd and used
 * only by onBackPressed. On back, that method tries a stored announcement under the "app"
 * preferences first, then that ad, then ordinary back navigation.
 */
package tj.yoqub.enuz_dorbeno

import adapter.TabsPagerAdapter

import ads.BannerAdManager

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import app.search.ActionClickListener
import app.search.MainMenuClickListener
import nativead.NativeLoadListener
import notify.CancelClickListener
import notify.NotificationPrefs
import notify.SettingsClickListener

class MainActivity : AppCompatActivity() {
    /**
     * Stays null until the callback given to the load listener in onCreate stores an ad;
     * onBackPressed checks it to choose between the ad dialog and plain back.
     */
    var nativeAd: NativeAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the views inflated
        // afterwards already use it.
        setTheme(R.style.Theme_Enuz_dorbeno)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars; returning the insets unchanged lets child views still read them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        this.setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar))

        val adapter = TabsPagerAdapter(this@MainActivity,  supportFragmentManager)
        val vp = findViewById<ViewPager>(R.id.viewpager)
        vp.adapter = adapter
        val tabLayout : TabLayout = findViewById(R.id.tabs)
        // The tabs are built from the pager adapter's page titles and follow the pager's page
        // changes, so the adapter is set on the pager first.
        tabLayout.setupWithViewPager(vp)
        val prefs = getSharedPreferences("enuz_dorbeno", MODE_PRIVATE)
        val subscribed = prefs.getBoolean("fcm_subscribed", false)
        // The subscription is skipped once "fcm_subscribed" is true; the completion listener gets
        // the same preferences object that holds this flag.
        if (!subscribed) {
            val topic = getString(R.string.notification_topic)
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(NotificationPrefs(prefs))
        }
        BannerAdManager.loadAd(this, getString(R.string.banner_max_unit_id), findViewById<View>(R.id.ads_view_main) as ViewGroup)

        val adLoader = NativeAdLoader(this)
        val unitId = getString(R.string.dialog_ad_unit_id)
        val requestConfiguration = NativeAdRequestConfiguration.Builder(unitId).build()
        // The callback only keeps the ad; nothing is displayed until the user presses back.
        adLoader.setNativeAdLoadListener(NativeLoadListener { nativeAd = it })
        adLoader.loadAd(requestConfiguration)
        var message = ""
        if (message.isBlank()) {
            message = "Вам нужно включить уведомления вручную. Разрешите доступ к уведомлениям чтобы быть в курсе событий. Нажмите кнопку \"Настройки\" и дайте разрешение на Уведомления"
        }

        // Notification prompt state is read from "theme_prefs_key", a different preferences file
        // from the "enuz_dorbeno" one that holds the topic flag.
        val nPrefs = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // Ask again at most once every 48 hours
        fun canShowNotificationDialog(now: Long)= (now - nPrefs.getLong("notify_not_allowed_time", 172810000L)) >= 48 * 3600 * 1000
        // Registered inside onCreate because activity result launchers have to be registered
        // before the activity is started; the grant or denial goes to NotificationPrefs together
        // with the prompt preferences.
        val notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPrefs(nPrefs)
        )
        // POST_NOTIFICATIONS became a runtime permission in API 33, so older devices skip this
        // whole prompt flow.
        if (Build.VERSION.SDK_INT >= 33) {
            val notifManager = NotificationManagerCompat.from(this@MainActivity)
            val areNotificationEnabledInSettings = notifManager.areNotificationsEnabled()
            val now = System.currentTimeMillis()

            // The checks narrow in order: notifications are off in system settings, the 48-hour
            // window has passed, and the permission is not granted.
            if (!areNotificationEnabledInSettings) {
                // The window is 48 * 3600 * 1000 = 172,800,000 ms; a time stored 47 hours ago
                // gives 169,200,000 ms, which is below that, so no prompt of any kind appears.
                val canShowDialog = canShowNotificationDialog(now)

                if (canShowDialog) {
                    val permissionDenied = ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED

                    if (permissionDenied) {
                        val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

                        // When the system says a rationale is due, the app shows its own dialog
                        // pointing to settings, and only once "notify_not_allowed_count" is above
                        // 0; with a count of 0 nothing is shown.
                        if (shouldShowRationale) {
                            val notAllowedCount = nPrefs.getInt("notify_not_allowed_count", 0)
                            if (notAllowedCount > 0) {
                                AlertDialog.Builder(this).apply {
                                    setTitle("Включить уведомления")
                                    setMessage(message)
                                    setPositiveButton("Настройки", SettingsClickListener(this@MainActivity))
                                    setNegativeButton("Отмена", CancelClickListener())
                                }.run {
                                    if (!this@MainActivity.isFinishing) show()
                                    create()
                                }
                            }
                        } else {
                            // With no rationale due, the system permission dialog is requested
                            // directly, and its result arrives at the callback registered above.
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            R.id.iconFind -> startActivity(Intent(this, SearchActivity::class.java))
            else -> {
                val dialog = BottomSheetDialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val view = layoutInflater.inflate(R.layout.main_menu_dialog, null, false)
                // The transparent window background lets the inflated layout's own background show
                // instead of the dialog's default one.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(view)
                val bFavorite = view.findViewById<View>(R.id.item_favorites)
                val bHistory = view.findViewById<View>(R.id.item_history)
                val bRate = view.findViewById<View>(R.id.item_rate)
                val bAbout = view.findViewById<View>(R.id.item_about)
                val exit = view.findViewById<View>(R.id.item_exit)
                // All five rows use one listener type, told apart by the codes 1 to 5 and handed
                // both the activity and the sheet dialog.
                bFavorite.setOnClickListener(MainMenuClickListener(this, dialog, 1))
                bHistory.setOnClickListener(MainMenuClickListener(this, dialog, 2))
                bRate.setOnClickListener(MainMenuClickListener(this, dialog, 3))
                bAbout.setOnClickListener(MainMenuClickListener(this, dialog, 4))
                exit.setOnClickListener(MainMenuClickListener(dialog, this, 5))
                dialog.show()
            }
        }

        // Every item, whether handled above or not, still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }
    /**
     * Three cases in order: a non-empty stored "title" shows the announcement dialog; otherwise a
     * loaded native ad is shown in a leave-app dialog; otherwise back navigation runs at once. In
     * the first two cases the activity stays until a button in the dialog acts.
     */
    override fun onBackPressed() {
        val shared = getSharedPreferences("app", MODE_PRIVATE)
        val sTitle = shared.getString("title","")
        if(sTitle!!.isNotEmpty()){
            val dialog = Dialog(this@MainActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.warning_dialog_two)
            val tvTitle = dialog.findViewById<TextView>(R.id.title_dialog)
            val tvInfo = dialog.findViewById<TextView>(R.id.info_dialog)
            val btnLater = dialog.findViewById<TextView>(R.id.btn_later_dialog)
            val btnNow = dialog.findViewById<ImageView>(R.id.btn_now_dialog)
            val btnClose = dialog.findViewById<ImageView>(R.id.btn_close)
            // The stored title, message and bottom_title fill the dialog, and the action button
            // gets the same preferences object with code 0.
            tvTitle.text= shared.getString("title", "")
            tvInfo.text= shared.getString("message", "")
            btnLater.text= shared.getString("bottom_title", "")
            btnNow.setOnClickListener(ActionClickListener(this, dialog, shared, 0))
            // Closing clears the title so the next back press skips this dialog, then performs the
            // back step.
            btnClose.setOnClickListener {
                clearTitleAndDismiss(dialog)
            }
            dialog.show()
        }else if (nativeAd != null) {
            // Held in a lambda so the close-app button can run the superclass back action from
            // inside its click listener, after the dialog is dismissed.
            val finishAppAction: () -> Unit = {
                super.onBackPressed()
            }

            val adView = layoutInflater.inflate(R.layout.native_ad_dialog, null) as NativeAdView
            // Each ad asset is tied to its view in native_ad_dialog so bindNativeAd can fill those
            // views.
            val viewBinder = NativeAdViewBinder.Builder(adView).apply {
                setAgeView(adView.findViewById(R.id.ad_age))
                setBodyView(adView.findViewById(R.id.ad_body))
                setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
                setDomainView(adView.findViewById(R.id.ad_domain))
                setFaviconView(adView.findViewById(R.id.ad_favicon))
                setFeedbackView(adView.findViewById(R.id.ad_feedback))
                setIconView(adView.findViewById(R.id.ad_app_icon))
                setMediaView(adView.findViewById(R.id.ad_media))
                setPriceView(adView.findViewById(R.id.ad_price))
                setRatingView(adView.findViewById(R.id.ad_rating))
                setReviewCountView(adView.findViewById(R.id.ad_review_count))
                setSponsoredView(adView.findViewById(R.id.ad_sponsored))
                setTitleView(adView.findViewById(R.id.ad_title))
                setWarningView(adView.findViewById(R.id.ad_warning))
            }.build()

            // If binding throws, no dialog is shown; the exception is logged and the default back
            // behaviour runs.
            try {
                nativeAd?.bindNativeAd(viewBinder)
                adView.visibility = View.VISIBLE

                val promoDialog = Dialog(this)
                promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                promoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                promoDialog.setContentView(R.layout.warning_dialog)

                val closeAppButton = promoDialog.findViewById<View>(R.id.btn_close_app)
                val closeDialogButton = promoDialog.findViewById<View>(R.id.btn_close_dialog)

                // Only this button leaves the screen; the other button only dismisses the dialog
                // and keeps the user here.
                closeAppButton.setOnClickListener {
                    promoDialog.dismiss()
                    finishAppAction()
                }
                closeDialogButton.setOnClickListener { promoDialog.dismiss() }

                val adContainer = promoDialog.findViewById<CardView>(R.id.ad_container)
                // The bound ad view is placed inside the card of warning_dialog, so the ad and
                // both buttons appear in one dialog.
                adContainer.addView(adView)
                promoDialog.show()

            } catch (e: NativeAdException) {
                Log.d("TAGTAG", "exception: ${e.message}")
                super.onBackPressed()
            }
        } else{
            super.onBackPressed()
        }
    }
    /**
     * Setting "title" to an empty string makes the check in onBackPressed fail next time, so each
     * stored announcement blocks back only once. The super call then performs the back step the
     * dialog had held off.
     */
    fun clearTitleAndDismiss(dialog: Dialog) {
        val sharedPrefs = getSharedPreferences("app", MODE_PRIVATE)
        sharedPrefs.edit { putString("title", "") }
        dialog.dismiss()
        super.onBackPressed()
    }
}
