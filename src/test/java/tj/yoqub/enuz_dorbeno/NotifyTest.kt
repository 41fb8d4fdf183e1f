/*
 * Checks how NotificationPrefs records outcomes in the SharedPreferences it is handed: a
 * subscription task's completion and a permission request's result. Each step builds a fresh
 * NotificationPrefs on the same preferences, so every value checked lives in the preferences and
 * not in the object.
 */
package tj.yoqub.enuz_dorbeno

import android.content.Context.MODE_PRIVATE
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import notify.NotificationPrefs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    @Test
    fun onlyASuccessfulSubscriptionSetsTheFlag() {
        val prefs = app.getSharedPreferences("enuz_dorbeno", MODE_PRIVATE)
        // A failed task leaves fcm_subscribed unset; Tasks.forResult(null) gives a task that has
        // already succeeded.
        NotificationPrefs(prefs).onComplete(Tasks.forException(Exception("no push server")))
        assertFalse(prefs.getBoolean("fcm_subscribed", false))
        NotificationPrefs(prefs).onComplete(Tasks.forResult(null))
        assertTrue(prefs.getBoolean("fcm_subscribed", false))
    }

    @Test
    fun aDenialCountsAndStampsAGrantClears() {
        val prefs = app.getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        NotificationPrefs(prefs).onActivityResult(false)
        NotificationPrefs(prefs).onActivityResult(false)
        assertEquals(2, prefs.getInt("notify_not_allowed_count", 0))
        // The stored time must be the current time in milliseconds, give or take a minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("notify_not_allowed_time", 0) < 60_000)
        // A grant removes both keys outright rather than zeroing them.
        NotificationPrefs(prefs).onActivityResult(true)
        assertFalse(prefs.contains("notify_not_allowed_count") || prefs.contains("notify_not_allowed_time"))
    }
}
