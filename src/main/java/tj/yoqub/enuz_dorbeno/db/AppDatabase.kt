package tj.yoqub.enuz_dorbeno.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dorbeno.db.PhraseDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun phraseDao(): PhraseDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // The first call copies the shipped phrasebook from the assets.
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "phrasebook.db")
                .createFromAsset("phrasebook.db")
                .build().also { INSTANCE = it }
        }
    }
}
