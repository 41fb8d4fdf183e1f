package app.search

import a4.D_2
import f4.o_2
import m2.b_2

import app.dorbeno.db.PhraseSearchQuery

import tj.yoqub.enuz_dorbeno.SearchActivity
import tj.yoqub.enuz_dorbeno.db.AppDatabase

class SearchCoroutine(private val activity: SearchActivity, private val query: String) {
    suspend fun run() {
        val phraseDao = AppDatabase.getDatabase(activity).phraseDao()!!
        // Wraps the query for a LIKE substring match, e.g. "tea" becomes "%tea%".
        val pattern = "%$query%"
        val searchQuery = PhraseSearchQuery(pattern, 1)
        val results = b_2.S(phraseDao.db, true, false, searchQuery)
        // Show the results on the main thread
        D_2.B(o_2.a, SearchResultsCoroutine(results, activity, null))
    }
}
