package app.search

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import tj.yoqub.enuz_dorbeno.InfoActivity
import tj.yoqub.enuz_dorbeno.MainActivity
import tj.yoqub.enuz_dorbeno.PhraseActivity

/**
 * The main bottom-sheet menu: 1 favourites, 2 history (no screen for it), 3 rate, 4 about, 5 exit.
 */
class MainMenuClickListener(private val activity: MainActivity, private val dialog: Dialog, private val code: Int) :
    View.OnClickListener {
    constructor(dialog: Dialog, activity: MainActivity, code: Int) : this(activity, dialog, code)

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (code) {
            // Without an "id" PhraseActivity lists the favourites.
            1 -> activity.startActivity(Intent(activity, PhraseActivity::class.java).putExtra("cat_name", "Избранные"))
            3 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
            }
            4 -> activity.startActivity(Intent(activity, InfoActivity::class.java))
            5 -> activity.finish()
        }
    }
}
