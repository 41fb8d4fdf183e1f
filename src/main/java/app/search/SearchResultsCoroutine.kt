package app.search

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import quiz.model.ItemPhrases
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.SearchActivity

class SearchResultsCoroutine(private val results: List<ItemPhrases>, private val activity: SearchActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<RecyclerView>(R.id.recycler_view_saved_words).adapter = PhraseAdapter(activity, results, 0)
    }
}
