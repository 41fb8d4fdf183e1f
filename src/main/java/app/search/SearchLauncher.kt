package app.search

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.yoqub.enuz_dorbeno.SearchActivity

/**
 * Posted to the UI thread by SearchQueryTask: reads the query there and runs
 * the search off the main thread.
 */
class SearchLauncher(private val activity: SearchActivity, private val query: Editable) : Runnable {
    override fun run() {
        val text = query.toString()
        activity.lifecycleScope.launch(Dispatchers.IO) { SearchCoroutine(activity, text).run() }
    }
}
