package tj.yoqub.enuz_dorbeno.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.dorbeno.db.DatabaseOpenDelegate
import app.dorbeno.db.PhraseDao

class AppDatabase_Impl : AppDatabase() {
    private val _phraseDao: Lazy<PhraseDao> = lazy { PhraseDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cat", "phrases")
    }

    override fun clearAllTables() {
        super.performClear(false, "cat", "phrases")
    }

    override fun phraseDao(): PhraseDao = _phraseDao.value

    /** DatabaseOpenDelegate.onOpen's way to the protected tracker setup. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
