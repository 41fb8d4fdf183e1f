/*
 * Describes a database of two tables, cat and phrases, to the OpenDelegate base class: how to
 * create and drop them, what to run after opening and after migrating, and how to check that the
 * tables on disk match the expected shape. onValidateSchema compares cat first and then phrases
 * against a TableSchema built in code, and stops at the first mismatch. The only state held is the
 * database reference, which is used when a connection opens.
 */
package app.dorbeno.db

import androidx.room.util.TableInfo
import delegate.OpenDelegate
import java.util.concurrent.locks.ReentrantLock
import room.SchemaValidation
import schema.ColumnSchema
import schema.TableSchema
import sqlite.SqlConnection
import sqlutil.SqlUtils
import tj.yoqub.enuz_dorbeno.db.AppDatabase_Impl

/**
 * The first of the two strings is the same text that createAllTables stores as identity_hash, so
 * the two must change together.
 */
class DatabaseOpenDelegate(@JvmField val database: AppDatabase_Impl) : OpenDelegate(
    1,
    "2d5a356a99552893ef638744c2dea021", "f9ea7cc1e63b4b473383ee860a802852"
) {
    /**
     * IF NOT EXISTS lets these statements run on a file that already holds the tables without
     * failing. The column lists must match the ColumnSchema entries in onValidateSchema, or
     * validation reports a mismatch.
     */
    override fun createAllTables(connection: SqlConnection) {
        SqlUtils.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `cat` (`catname` TEXT NOT NULL, `catrus` TEXT NOT NULL, `cattaj` TEXT NOT NULL, `amount` TEXT NOT NULL, `_id` INTEGER NOT NULL, `img_name` TEXT, PRIMARY KEY(`_id`))"
        )
        SqlUtils.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `phrases` (`rus` TEXT NOT NULL, `taj` TEXT NOT NULL, `is_fav` TEXT NOT NULL, `catname` TEXT NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))"
        )
        SqlUtils.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE with a fixed id keeps a single row in room_master_table and overwrites
        // any earlier hash instead of adding a second row.
        SqlUtils.execSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d5a356a99552893ef638744c2dea021')"
        )
    }

    /**
     * Only the two data tables are dropped; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SqlConnection) {
        SqlUtils.execSql(connection, "DROP TABLE IF EXISTS `cat`")
        SqlUtils.execSql(connection, "DROP TABLE IF EXISTS `phrases`")
    }

    override fun onCreate(connection: SqlConnection) {
    }

    override fun onOpen(connection: SqlConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SqlConnection) {
    }

    override fun onPostMigrate(connection: SqlConnection) {
        // The names are collected into a list first, and the use block closes the query statement
        // before any DROP runs, so no trigger is dropped while sqlite_master is still being read.
        val _triggerNames = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
                while (_stmt.step()) {
                    add(_stmt.getText(0))
                }
            }
        }
        for (_triggerName in _triggerNames) {
            // Only triggers whose name begins with this prefix are dropped; every other trigger
            // stays.
            if (_triggerName.startsWith("room_fts_content_sync_")) {
                SqlUtils.execSql(connection, "DROP TRIGGER IF EXISTS " + _triggerName)
            }
        }
    }

    override fun onValidateSchema(connection: SqlConnection): SchemaValidation {
        // _id is the only column given 1 as the first argument, and it is the table's primary key.
        // img_name is the only column given false as the fifth argument, which matches the one
        // column created without NOT NULL.
        val _columnsCat = HashMap<String, ColumnSchema>(6)
        _columnsCat.put(
            "catname",
            ColumnSchema(0, "catname", "TEXT", null, true, 1)
        )
        _columnsCat.put(
            "catrus",
            ColumnSchema(0, "catrus", "TEXT", null, true, 1)
        )
        _columnsCat.put(
            "cattaj",
            ColumnSchema(0, "cattaj", "TEXT", null, true, 1)
        )
        _columnsCat.put(
            "amount",
            ColumnSchema(0, "amount", "TEXT", null, true, 1)
        )
        _columnsCat.put(
            "_id",
            ColumnSchema(1, "_id", "INTEGER", null, true, 1)
        )
        _columnsCat.put(
            "img_name",
            ColumnSchema(0, "img_name", "TEXT", null, false, 1)
        )
        val _foreignKeysCat = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCat = HashSet<TableInfo.Index>(0)
        val _infoCat = TableSchema(
            "cat", _columnsCat, _foreignKeysCat,
            _indicesCat
        )
        val _existingCat = TableSchema.read(connection, "cat")
        // A mismatch on cat returns at once, so phrases is checked only when cat matches. The
        // message shows the expected and found schemas side by side.
        if (!_infoCat.equals(_existingCat)) {
            return SchemaValidation(
                false,
                "cat(tj.yoqub.enuz_dorbeno.db.entities.Category).\n" + " Expected:\n" + _infoCat + "\n" + " Found:\n" + _existingCat
            )
        }
        val _columnsPhrases = HashMap<String, ColumnSchema>(5)
        _columnsPhrases.put(
            "rus",
            ColumnSchema(0, "rus", "TEXT", null, true, 1)
        )
        _columnsPhrases.put(
            "taj",
            ColumnSchema(0, "taj", "TEXT", null, true, 1)
        )
        _columnsPhrases.put(
            "is_fav",
            ColumnSchema(0, "is_fav", "TEXT", null, true, 1)
        )
        _columnsPhrases.put(
            "catname",
            ColumnSchema(0, "catname", "TEXT", null, true, 1)
        )
        _columnsPhrases.put(
            "_id",
            ColumnSchema(1, "_id", "INTEGER", null, true, 1)
        )
        val _foreignKeysPhrases = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPhrases = HashSet<TableInfo.Index>(0)
        val _infoPhrases = TableSchema(
            "phrases", _columnsPhrases, _foreignKeysPhrases,
            _indicesPhrases
        )
        val _existingPhrases = TableSchema.read(connection, "phrases")
        if (!_infoPhrases.equals(_existingPhrases)) {
            return SchemaValidation(
                false,
                "phrases(tj.yoqub.enuz_dorbeno.db.entities.ItemPhrases).\n" + " Expected:\n" + _infoPhrases + "\n" + " Found:\n" + _existingPhrases
            )
        }
        // Success is reported only after both tables have matched.
        return SchemaValidation(true, null)
    }
}
