package app.dorbeno.db

import androidx.sqlite.SQLiteConnection

/** Writes value ("true" or "false") to the is_fav of the phrase with this id. */
class PhraseFavorite(@JvmField val value: String, @JvmField val id: Int) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare("UPDATE phrases SET is_fav = ? WHERE _id = ?")
        try {
            _stmt.bindText(1, value)
            _stmt.bindLong(2, id.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
