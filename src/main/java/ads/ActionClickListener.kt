/*
 * Turns one click into one of four actions chosen by kind, casting target and argument to whatever
 * that action needs. Kind 0 dismisses a dialog and runs a callback, and kind 1 has MainActivity
 * clear and dismiss a dialog. Kind 2 speaks a phrase's ru text, and any other kind opens
 * PhraseActivity for a category.
 */
package ads

import app.search.PhraseViewHolder
import dorbeno.ui.CategoryListAdapter
import quiz.model.Category
import quiz.model.ItemPhrases

import android.app.Dialog
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View

import tj.yoqub.enuz_dorbeno.MainActivity
import tj.yoqub.enuz_dorbeno.PhraseActivity

class ActionClickListener(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Makes the dialog the target and uses kind 1, so a click calls clearTitleAndDismiss on the
     * activity.
     */
    constructor(activity: MainActivity, dialog: Dialog) : this(dialog, 1, activity)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as Dialog).dismiss()
                (argument as () -> Unit).invoke()
            }
            1 -> (argument as MainActivity).clearTitleAndDismiss(target as Dialog)
            2 -> (target as PhraseViewHolder).textToSpeech.speak((argument as ItemPhrases).ru, TextToSpeech.QUEUE_FLUSH, null)
            else -> {
                val adapter = target as CategoryListAdapter
                val context = adapter.context
                val intent = Intent(adapter.context, PhraseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val category = argument as Category
                context.startActivity(
                    intent.putExtra("id", category.catName)
                        .putExtra("cat_name", if (adapter.languageSide == 0) category.catTaj else category.catRus)
                        .putExtra("section_number", adapter.languageSide)
                )
            }
        }
    }
}
