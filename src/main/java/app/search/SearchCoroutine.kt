/*
 * Finds the phrases that contain the query text while blocking the calling thread, then hands the
 * results to the main thread.
 */
package app.search

import androidx.room.util.performBlocking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.dorbeno.db.PhraseSearchQuery

import quiz.model.ItemPhrases

import tj.yoqub.enuz_dorbeno.SearchActivity
import tj.yoqub.enuz_dorbeno.db.AppDatabase

class SearchCoroutine(private val activity: SearchActivity, private val query: String) {
    suspend fun run() {
        val phraseDao = AppDatabase.getInstance(activity).phraseDao()!!
        // As a LIKE pattern, the % wildcards match the query anywhere, so "sal" finds both "salom"
        // and "asal".
        val pattern = "%$query%"
        val searchQuery = PhraseSearchQuery(pattern, 1)
        val results = performBlocking(phraseDao.database, true, false, searchQuery) as List<ItemPhrases>
        // Show the results on the main thread
        withContext(Dispatchers.Main, SearchResultsCoroutine(results, activity))
    }
}
