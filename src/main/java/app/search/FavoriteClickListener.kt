package app.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quiz.model.ItemPhrases

/**
 * Flips the phrase's is_fav in the database, then swaps the icon on the main thread.
 */
class FavoriteClickListener(
    private val item: ItemPhrases,
    private val adapter: PhraseAdapter,
    private val holder: PhraseViewHolder,
    mode: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val isFav = if (item.isFav == "true") "false" else "true"
        item.isFav = isFav
        (adapter.context as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            adapter.dao.setFav(isFav, item.id)
            val onMain: Any = if (isFav == "true") AddFavoriteCoroutine(holder, adapter, null) else RemoveFavoriteCoroutine(holder, adapter, null)
            withContext(Dispatchers.Main, onMain as suspend CoroutineScope.() -> Unit)
        }
    }
}
