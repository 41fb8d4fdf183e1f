package dbutil

import androidx.room.util.getColumnIndexOrThrow
import sqlite.SqlStatement

object ColumnLookup {
    fun indexOf(stmt: SqlStatement, name: String) = getColumnIndexOrThrow(stmt, name)
}
