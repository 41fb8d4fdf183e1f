package sqlite

typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias SqlStatement = androidx.sqlite.SQLiteStatement
