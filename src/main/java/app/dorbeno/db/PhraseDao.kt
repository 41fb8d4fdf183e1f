package app.dorbeno.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import quiz.model.Category
import quiz.model.ItemPhrases

@Suppress("UNCHECKED_CAST")
class PhraseDao(@JvmField val database: RoomDatabase) {
    suspend fun getAll() = performSuspending(database, true, false, DatabaseQuery(0)) as List<Category>

    suspend fun getFavorites() = performSuspending(database, true, false, DatabaseQuery(1)) as List<ItemPhrases>

    suspend fun getRandomPhrases() = performSuspending(database, true, false, DatabaseQuery(2)) as List<ItemPhrases>

    suspend fun getPhraseTegValue(catname: String) =
        performSuspending(database, true, false, PhraseSearchQuery(catname, 0)) as List<ItemPhrases>

    suspend fun setFav(value: String, id: Int) = performSuspending(database, false, true, PhraseFavorite(value, id))

    suspend fun getWordCount() = performSuspending(database, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT COUNT(*) FROM phrases")
        try {
            _stmt.step()
            _stmt.getLong(0).toInt()
        } finally {
            _stmt.close()
        }
    }
}
