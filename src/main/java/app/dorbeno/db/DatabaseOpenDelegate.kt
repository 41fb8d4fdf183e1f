package app.dorbeno.db

import delegate.OpenDelegate
import java.util.concurrent.locks.ReentrantLock
import room.SchemaValidation
import schema.ColumnSchema
import schema.TableSchema
import sqlite.SqlConnection
import sqlutil.SqlUtils
import tj.yoqub.enuz_dorbeno.db.AppDatabase_Impl

/**
 * Schema version 1. The first hash is the identity written to room_master_table in
 * createAllTables, so the two must change together.
 */
class DatabaseOpenDelegate(@JvmField val database: AppDatabase_Impl) : OpenDelegate(
    1,
    "2d5a356a99552893ef638744c2dea021", "f9ea7cc1e63b4b473383ee860a802852"
) {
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
        // INSERT OR REPLACE keeps one row at this fixed id, so running it again overwrites the row
        // rather than adding another.
        SqlUtils.execSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d5a356a99552893ef638744c2dea021')"
        )
    }

    /**
     * Only the two entity tables are dropped; room_master_table stays.
     */
    override fun dropAllTables(connection: SqlConnection) {
        SqlUtils.execSql(connection, "DROP TABLE IF EXISTS `cat`")
        SqlUtils.execSql(connection, "DROP TABLE IF EXISTS `phrases`")
    }

    override fun onCreate(connection: SqlConnection) {
    }

    override fun onOpen(connection: SqlConnection) {
        val tracker = database.getChangeTracker()
        val triggerTracker = tracker.triggerTracker
        // A connection with query_only set cannot write, so all setup below is skipped for it.
        val readOnly = connection.prepare("PRAGMA query_only").use { _stmt ->
            _stmt.step()
            _stmt.getLong(0) != 0L
        }
        if (!readOnly) {
            SqlUtils.execSql(connection, "PRAGMA temp_store = MEMORY")
            SqlUtils.execSql(connection, "PRAGMA recursive_triggers = 1")
            // Dropped first so each open starts with an empty log table.
            SqlUtils.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log")
            if (triggerTracker.useTempTable) {
                SqlUtils.execSql(
                    connection,
                    "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
                )
            } else {
                // Removing TEMP makes the log table a regular table in the main database instead
                // of a temporary one.
                SqlUtils.execSql(
                    connection,
                    "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
                        .replace("TEMP", "")
                )
            }
            // The flag is set only after the log table exists. It is set under the tracker's lock,
            // so threads taking the same lock see it only once the table is ready.
            val initState = triggerTracker.initState
            val lock = initState.lock as ReentrantLock
            lock.lock()
            try {
                initState.value = true
            } finally {
                lock.unlock()
            }
        }
        // This runs on read-only connections too. If a client is set, serviceIntent must be
        // non-null, or checkNotNull throws IllegalStateException.
        synchronized(tracker.lock) {
            val client = tracker.client
            if (client != null) {
                val intent = checkNotNull(tracker.serviceIntent)
                client.start(intent)
            }
        }
    }

    override fun onPreMigrate(connection: SqlConnection) {
    }

    override fun onPostMigrate(connection: SqlConnection) {
        // Names are collected and the statement is closed before any DROP, so sqlite_master is not
        // altered while it is still being stepped.
        val _triggerNames = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _stmt ->
                while (_stmt.step()) {
                    add(_stmt.getText(0))
                }
            }
        }
        for (_triggerName in _triggerNames) {
            // Only triggers with this prefix are removed; all other triggers survive migration.
            if (_triggerName.startsWith("room_fts_content_sync_")) {
                SqlUtils.execSql(connection, "DROP TRIGGER IF EXISTS " + _triggerName)
            }
        }
    }

    /**
     * Expected columns mirror createAllTables: _id is the only key column and img_name the only
     * nullable one. Validation stops at the first table that differs, so phrases is not checked
     * when cat fails.
     */
    override fun onValidateSchema(connection: SqlConnection): SchemaValidation {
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
        val _foreignKeysCat = HashSet<Any>(0)
        val _indicesCat = HashSet<Any>(0)
        val _infoCat = TableSchema(
            "cat", _columnsCat, _foreignKeysCat,
            _indicesCat
        )
        val _existingCat = TableSchema.read(connection, "cat")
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
        val _foreignKeysPhrases = HashSet<Any>(0)
        val _indicesPhrases = HashSet<Any>(0)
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
        return SchemaValidation(true, null)
    }
}
