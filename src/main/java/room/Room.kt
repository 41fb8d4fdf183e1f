package room

typealias Database = androidx.room.RoomDatabase
typealias SchemaValidation = androidx.room.RoomOpenDelegate.ValidationResult
