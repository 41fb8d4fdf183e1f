package sqlutil

import androidx.sqlite.execSQL
import sqlite.SqlConnection

object SqlUtils {
    fun execSql(connection: SqlConnection, sql: String) = connection.execSQL(sql)
}
