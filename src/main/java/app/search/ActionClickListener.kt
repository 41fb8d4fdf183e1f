package app.search

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import tj.yoqub.enuz_dorbeno.MainActivity

/**
 * kind picks the action and fixes the types of the three arguments; 0 is the stored message's
 * "now" button (MainActivity, its dialog, the "app" preferences).
 */
class ActionClickListener(val target: Any?, val holder: Any?, val argument: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Opens what the stored message names, as the notification tap does.
            0 -> {
                val activity = target as MainActivity
                val shared = argument as SharedPreferences
                val url = shared.getString("app_url", "")
                when (shared.getString("type", "")) {
                    "package" -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$url")))
                    "url" -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                (holder as Dialog).dismiss()
            }
            // The quiz's mode dialog (QuizGameActivity's hint button): start goes on with the quiz in mode one.
            2 -> (target as Dialog).dismiss()
        }
    }
}
