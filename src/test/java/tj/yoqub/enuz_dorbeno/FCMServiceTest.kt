package tj.yoqub.enuz_dorbeno

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context.MODE_PRIVATE
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @Test
    fun aDataMessagePostsANotificationThatOpensWhatItsTypeNames() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for ((type, url, opens) in listOf(
            Triple("url", "https://example.org/news", "https://example.org/news"),
            Triple("package", "org.example.app", "market://details?id=org.example.app"),
            Triple("news", "https://example.org/news", ComponentName(app, MainActivity::class.java).flattenToString()))) {
            // An empty image fails as a malformed URL: no download is tried.
            val data = mapOf("type" to type, "title" to "Title $type", "message" to "Text", "app_url" to url, "image" to "", "bottom_title" to "Later")
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
            val notification = notifications.getNotification(0)
            assertEquals("Title $type", notification.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT))
            val pending = shadowOf(notification.contentIntent)
            assertEquals(PendingIntent.FLAG_IMMUTABLE, pending.flags and PendingIntent.FLAG_IMMUTABLE)
            val intent = pending.savedIntent
            assertEquals(opens, intent.dataString ?: intent.component!!.flattenToString())
            assertEquals(data, app.getSharedPreferences("app", MODE_PRIVATE).all)
        }
        // A message without an image key is posted too.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("type" to "news", "title" to "No image", "message" to "Text", "app_url" to "")).build())
        assertEquals("No image", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE))
    }
}
