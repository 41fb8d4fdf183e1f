package schema

import androidx.room.util.TableInfo

typealias TableSchema = TableInfo
typealias ColumnSchema = TableInfo.Column

fun ColumnSchema(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
