/*
 * Checks two start-up behaviours of MyApp. The first is that a "Dark" ui_mode stored in
 * theme_prefs_key makes onCreate switch AppCompat to night mode. The second is how the app-open ad
 * manager reacts each time the process comes to the foreground. The ad test moves the shared
 * process lifecycle by hand and runs the main looper so loads can finish, checking isLoading,
 * appOpenAd and isShown between steps.
 */
package tj.yoqub.enuz_dorbeno

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun storedDarkUiModeStartsTheAppInNightMode() {
        // commit writes synchronously, so the value is in place before onCreate reads it.
        app.getSharedPreferences("theme_prefs_key", MODE_PRIVATE).edit().putString("ui_mode", "Dark").commit()
        try {
            app.onCreate()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The default night mode is process-wide static state, so it is put back even when the
            // assertion fails; otherwise later tests would start in night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun appOpenAdLoadsOnForegroundAndShowsOnceOnTheNext() {
        val manager = app.appOpenAdManager
        val looper = shadowOf(Looper.getMainLooper())
        // Robolectric keeps one ProcessLifecycleOwner for all tests and its initializer attaches it to
        // the first test's app only, so the test moves it as an activity coming to the front does.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Dropping to CREATED first turns the move to STARTED into a fresh ON_START each time.
        // Without it, a second call made while already started would send no event.
        fun foreground() {
            process.currentState = Lifecycle.State.CREATED
            process.currentState = Lifecycle.State.STARTED
        }
        // An activity is created and resumed before any foreground event, as when the app comes to
        // the front.
        Robolectric.buildActivity(Activity::class.java).setup()

        AppOpenAdLoader.failLoads = true
        foreground()
        // isLoading is already true right after the event, so the load starts synchronously on
        // foreground. It clears only once the looper runs the failed load's result.
        assertTrue(manager.isLoading.get())
        looper.idle()
        assertFalse(manager.isLoading.get())
        AppOpenAdLoader.failLoads = false

        // A second foreground arrives while the first load is still pending; runOneTask then steps
        // the looper only until the ad arrives, leaving later tasks queued.
        foreground()
        foreground()
        assertTrue(manager.isLoading.get())
        while (manager.appOpenAd == null) looper.runOneTask()
        // Clearing the ad and draining the rest of the queue shows that the second foreground
        // queued no further load.
        manager.appOpenAd = null
        looper.idle()
        assertNull("one load at a time", manager.appOpenAd)

        // A foreground with no ad present loads one without showing it; the next foreground, with
        // an ad present, shows it.
        foreground()
        looper.idle()
        assertNotNull(manager.appOpenAd)
        assertFalse(manager.isShown)
        foreground()
        // Shown and dismissed: the spent ad is dropped and a new one loaded, which is never shown.
        assertTrue(manager.isShown)
        assertNull(manager.appOpenAd)
        looper.idle()
        val next = manager.appOpenAd
        assertNotNull(next)
        foreground()
        looper.idle()
        // assertSame proves the ad object is unchanged after another foreground: it was neither
        // shown nor replaced.
        assertSame(next, manager.appOpenAd)
    }
}
