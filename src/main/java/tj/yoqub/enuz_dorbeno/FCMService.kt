/*
 * Turns each incoming push message into a stored record and a posted notification. The data map's
 * fields are first written under the same keys to the private "app" preferences, and then read
 * again from local values to build the notification. The notification's tap target depends on
 * "type". Its large icon is fetched from the "image" URL synchronously before posting. On API 26
 * and later the channel is registered right before notify, and a refreshed token is only logged.
 */
package tj.yoqub.enuz_dorbeno

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FCMService : FirebaseMessagingService() {


    @SuppressLint("CommitPrefEdits")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data != null) {
            Log.d("fcm", "data is not null")

            val type = remoteMessage.data["type"]
            val title = remoteMessage.data["title"]
            val message = remoteMessage.data["message"]
            val url = remoteMessage.data["app_url"]
            val image = remoteMessage.data["image"]
            val ctaTitle = remoteMessage.data["bottom_title"]

            val sharedPreferences =
                getSharedPreferences("app", MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString("type", type)
            edit.putString("title", title)
            edit.putString("message", message)
            edit.putString("app_url", url)
            edit.putString("image", image)
            edit.putString("bottom_title", ctaTitle)
            // An empty type overrides the title written above, because the later put on the same
            // editor wins, so a message with type "" stores title "".
            if (type == "") {
                edit.putString("title", "")
            }
            edit.apply()

            val builder = NotificationCompat.Builder(this, "channel_id_enuz_dorbeno")
            // Title and message are required here, and a missing one throws after the preferences
            // have already been applied.
            builder.setContentTitle(title!!)
            builder.setContentText(message!!)
            val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On API 26 and later these builder sound and vibration settings give way to the
            // channel's own settings.
            builder.setVibrate(LongArray(0))
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            val builderStyle = NotificationCompat.BigTextStyle()
            builderStyle.bigText(message)
            builder.setStyle(builderStyle)
            builder.setAutoCancel(true)
            builder.setSound(soundUri)
            builder.setChannelId("channel_id_enuz_dorbeno")
            builder.setSmallIcon(R.mipmap.ic_launcher_round)
            builder.setColorized(true)
            // Opens the link by default; store ids go to the market, other types open the app
            var intent = Intent(Intent.ACTION_VIEW)
            // Both app_url and type must be present; either one missing throws before any
            // notification is posted.
            intent.data = Uri.parse(url!!)
            if (type!! == "package") {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$url")
                )
            } else if (type != "url") {
                intent = Intent(this, MainActivity::class.java)
            }
            // Android 12 and later require an explicit mutability flag on pending intents.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntent)
            val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
            builder.setLargeIcon(largeIcon)

            val url1: URL?
            var connection: HttpURLConnection? = null
            var bitmap: Bitmap? = null
            try {
                // A missing or empty image key fails as a malformed URL, which the IOException
                // handler catches.
                url1 = URL(image)
                connection = url1.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                // The stream is closed after decoding, and decodeStream returns null for data that
                // is not an image.
                bitmap = input.use(BitmapFactory::decodeStream)

            } catch (ignored: IOException) {
            } finally {
                connection?.disconnect()
            }
            // The downloaded image replaces the launcher icon set above, which stays when the
            // download threw an IOException or the data could not be decoded.
            builder.setLargeIcon(bitmap ?: largeIcon)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel id that already exists leaves the user's existing settings for
            // it in place, so this can run on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = "FCM Channel EnUzDorbeNo)}"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel =
                    NotificationChannel("channel_id_enuz_dorbeno", name, importance)
                channel.enableVibration(true)
                channel.enableLights(true)
                channel.lightColor = ContextCompat.getColor(applicationContext, R.color.orange600)
                notificationManager.createNotificationChannel(channel)
            }
            // Every message uses id 0, so a new notification replaces the previous one rather than
            // stacking.
            notificationManager.notify(0, builder.build())
        }
    }

    /**
     * Called when a new registration token is issued for this install.
     */
    override fun onNewToken(token: String) {
        Log.d("fcm", "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // Only logs the token; nothing is sent.
        Log.d("fcm", "send the token to server: $token")
    }
}
