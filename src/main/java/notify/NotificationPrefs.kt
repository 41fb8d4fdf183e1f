/*
 * Records in SharedPreferences the result of a notification permission request and the result of a
 * subscription task.
 */
package notify

import android.content.SharedPreferences

import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class NotificationPrefs(val prefs: SharedPreferences) : ActivityResultCallback<Boolean>, OnCompleteListener<Void?> {
    override fun onActivityResult(result: Boolean) {
        prefs.apply {
            // A denial adds one to the denial count and stores the time. A grant removes both
            // keys, so the count starts again at zero.
            if (!result) {
                val count = getInt("notify_not_allowed_count", 0)
                edit()
                    .putInt("notify_not_allowed_count", count + 1)
                    .putLong("notify_not_allowed_time", System.currentTimeMillis())
                    .apply()
            } else edit().remove("notify_not_allowed_time").remove("notify_not_allowed_count").apply()
        }
    }

    override fun onComplete(task: Task<Void?>) {
        // A failed task leaves fcm_subscribed unchanged.
        if (task.isSuccessful) prefs.edit().apply {
            putBoolean("fcm_subscribed", true)
            apply()
        }
    }

}
