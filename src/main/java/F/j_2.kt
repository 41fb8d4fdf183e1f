package F

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import app.search.SearchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.yoqub.enuz_dorbeno.SearchActivity

/**
 * Posted to the UI thread by SearchQueryTask (kind 3, the search): reads the query there and runs
 * the search off the main thread.
 */
class j_2(private val activity: SearchActivity, kind: Int, private val query: Editable) : Runnable {
    override fun run() {
        val text = query.toString()
        activity.lifecycleScope.launch(Dispatchers.IO) { SearchCoroutine(activity, text).run() }
    }
}
