package tj.yoqub.enuz_dorbeno

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

/** Starts MainActivity as the launcher does, after the providers Android runs first (README "Start"). */
fun startMain(): MainActivity {
    val app = ApplicationProvider.getApplicationContext<MyApp>()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
    Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    // as on a phone, which is in touch mode: nothing holds the focus that would take the back key
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun pressBack(activity: android.app.Activity) {
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun tab(activity: MainActivity, side: Int): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        return pager.getChildAt(side).findViewById(R.id.listrecyclerview)
    }

    @Test
    fun bothTabsListTheCategoriesAndATapOpensItsPhrases() {
        val activity = startMain()
        val titles = { side: Int -> tab(activity, side).let { list -> (0 until list.childCount).map { list.getChildAt(it).text(R.id.title) } } }
        assertEquals(listOf("1. Саломҳо", "2. Хӯрок", "3. Харид", "4. Роҳ"), titles(0))
        assertEquals(listOf("1. Приветствия", "2. Еда", "3. Покупки", "4. Дорога"), titles(1))

        tab(activity, 1).getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PhraseActivity::class.java.name, opened.component!!.className)
        assertEquals("food", opened.getStringExtra("id"))
        assertEquals("Еда", opened.getStringExtra("cat_name"))
        assertEquals(1, opened.getIntExtra("section_number", -1))
    }

    @Test
    fun toolbarSearchAndEveryBottomSheetEntry() {
        val activity = startMain()
        val started = { shadowOf(activity).nextStartedActivity }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.iconFind))
        assertEquals(SearchActivity::class.java.name, started().component!!.className)

        fun entry(id: Int) {
            activity.onOptionsItemSelected(RoboMenuItem(R.id.iconMenu))
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(id).performClick()
            assertFalse(sheet.isShowing)
        }
        entry(R.id.item_favorites)
        started().let {
            assertEquals(PhraseActivity::class.java.name, it.component!!.className)
            assertNull(it.getStringExtra("id"))
        }
        entry(R.id.item_history)
        assertNull(started())
        entry(R.id.item_rate)
        assertEquals("market://details?id=tj.yoqub.enuz_dorbeno", started().dataString)
        entry(R.id.item_about)
        val about = Robolectric.buildActivity(InfoActivity::class.java, started()).setup().get()
        about.findViewById<View>(R.id.info_link).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).nextStartedActivity.action)
        entry(R.id.item_exit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quizButtonShrinksWhilePressedAndOpensTheQuizOnRelease() {
        val button = tab(startMain(), 0).rootView.findViewById<View>(R.id.btn_switch)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val pressed = button.animation
        assertNotNull(pressed)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertNotSame(pressed, button.animation)
        val quiz = shadowOf(ApplicationProvider.getApplicationContext<MyApp>()).nextStartedActivity
        assertEquals(QuizGameActivity::class.java.name, quiz.component!!.className)
    }

    @Test
    fun backShowsTheStoredMessageWhoseButtonsOpenItsLinkOrClearIt() {
        val activity = startMain()
        val prefs = activity.getSharedPreferences("app", MODE_PRIVATE)
        prefs.edit().putString("title", "Новости").putString("message", "Текст").putString("bottom_title", "Позже")
            .putString("type", "url").putString("app_url", "https://example.org/news").commit()
        pressBack(activity)
        var dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        assertEquals(listOf("Новости", "Текст", "Позже"), listOf(R.id.title_dialog, R.id.info_dialog, R.id.btn_later_dialog).map { root.text(it) })
        dialog.findViewById<View>(R.id.btn_now_dialog).performClick()
        assertEquals("https://example.org/news", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)

        pressBack(activity)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertEquals("", prefs.getString("title", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithANativeAdShowsTheExitDialogAndWithNeitherGoesBack() {
        val activity = startMain()
        assertNotNull(activity.nativeAd)
        pressBack(activity)
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("NativeAdView", dialog.findViewById<ViewGroup>(R.id.ad_container).getChildAt(0).javaClass.simpleName)
        dialog.findViewById<View>(R.id.btn_close_dialog).performClick()
        assertFalse(dialog.isShowing || activity.isFinishing)
        pressBack(activity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close_app).performClick()
        assertTrue(activity.isFinishing)

        val plain = startMain()
        plain.nativeAd = null
        pressBack(plain)
        assertTrue(plain.isFinishing)
    }

    @Test
    fun notificationPermissionIsAskedAndAfterADenialTheSettingsDialogOpensTheAppsSettings() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        var activity = startMain()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        val prefs = app.getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        assertEquals(1, prefs.getInt("notify_not_allowed_count", 0))
        assertNull("asked again within 48 hours", shadowOf(startMain()).lastRequestedPermission)

        prefs.edit().putLong("notify_not_allowed_time", System.currentTimeMillis() - 49 * 3600_000L).commit()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        activity = startMain()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
