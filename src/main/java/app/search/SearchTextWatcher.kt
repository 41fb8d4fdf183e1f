/*
 * Debounces search input. Every edit cancels the activity's pending timer, and non-empty text
 * schedules SearchQueryTask 300 ms later, so a search runs only once typing pauses. Clearing the
 * field hides the close button and shows an empty list.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.Timer

import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.SearchActivity

class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (activity.timer != null) activity.timer!!.cancel()
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length > 0) {
            activity.findViewById<View>(R.id.closeSearchButton).visibility = View.VISIBLE
            // A cancelled Timer cannot be reused, so a fresh one is created for every edit.
            activity.timer = Timer()
            activity.timer!!.schedule(SearchQueryTask(activity, editable), 300)
        } else {
            activity.findViewById<View>(R.id.closeSearchButton).visibility = View.INVISIBLE
            val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view_saved_words)
            recyclerView.adapter = PhraseAdapter(activity, ArrayList<Any?>(), 0)
        }
    }
}
