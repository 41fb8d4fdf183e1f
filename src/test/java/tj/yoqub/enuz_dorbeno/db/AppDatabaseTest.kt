/*
 * Checks the prebuilt Room database. The shipped phrasebook must answer each DAO query with known
 * rows. A copy of the asset whose phrases table gains a column must fail Room's schema check. A
 * plain Application is configured, so MyApp's onCreate does not run.
 */
package tj.yoqub.enuz_dorbeno.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.dorbeno.db.PhraseSearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quiz.model.Category
import quiz.model.ItemPhrases

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun shippedPhrasebookAnswersEveryQuery() = runBlocking {
        val dao = AppDatabase.getInstance(context).phraseDao()
        val categories = dao.getAll()
        // The first category's fields and the order of all four names are as getAll returns them.
        assertEquals(Category("greetings", "Приветствия", "Саломҳо", "6", 1, "cat_greetings"), categories[0])
        assertEquals(listOf("greetings", "food", "shop", "travel"), categories.map { it.catName })
        // getIdentifier returns 0 for a name with no drawable, so each imgName must name a real
        // drawable.
        categories.forEach { assertNotEquals(0, context.resources.getIdentifier(it.imgName, "drawable", context.packageName)) }

        val food = dao.getPhraseTegValue("food")
        assertEquals(6, food.size)
        assertTrue(food.all { it.catName == "food" })

        val tea = food.first { it.ru == "Чай с сахаром" }
        // setFav takes the strings "true" and "false", not a Boolean; the row is set back
        // afterwards.
        dao.setFav("true", tea.id)
        assertTrue(dao.getFavorites().any { it.id == tea.id && it.uz == "Чой бо қанд" })
        dao.setFav("false", tea.id)
        assertTrue(dao.getFavorites().none { it.id == tea.id })

        val random = dao.getRandomPhrases()
        // getRandomPhrases gives 20 distinct rows, and at least 4 distinct Tajik texts among them.
        assertEquals(20, random.distinctBy { it.id }.size)
        assertTrue(random.distinctBy { it.uz }.size >= 4)
        assertEquals(24, dao.getWordCount())

        // SearchCoroutine's query, run as it runs it: blocking, off the main thread
        val search = { text: String ->
            performBlocking(dao.database, true, false, PhraseSearchQuery("%$text%", 1)) as List<ItemPhrases>
        }
        withContext(Dispatchers.IO) {
            // Search covers both columns: the Russian "вкусно" finds a Tajik text, and the Tajik
            // "шакку" finds a Russian one.
            assertEquals(listOf("Хеле болаззат"), search("вкусно").map { it.uz })
            assertEquals(listOf("Спасибо"), search("шакку").map { it.ru })
            assertEquals(emptyList<ItemPhrases>(), search("самолёт"))
        }
    }

    @Test
    fun databaseWithADifferentPhrasesTableIsRefused() {
        // The shipped asset is copied to a new file, and one column is added to phrases with plain
        // SQLite, so only that table's shape differs.
        val file = context.getDatabasePath("old.db")
        file.parentFile!!.mkdirs()
        context.assets.open("phrasebook.db").use { input -> file.outputStream().use { input.copyTo(it) } }
        SQLiteDatabase.openDatabase(file.path, null, 0).use { it.execSQL("ALTER TABLE phrases ADD COLUMN note TEXT") }

        // No asset is attached to this builder, so Room opens the altered file as it is.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "old.db").build()
        // The first query opens the database; Room checks the schema then and throws
        // IllegalStateException.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { db.phraseDao().getAll() } }
        // The error message is passed as the assertion message, so a mismatch shows the full text.
        assertTrue(error.message, error.message!!.contains("phrases(tj.yoqub.enuz_dorbeno.db.entities.ItemPhrases).\n Expected:"))
    }
}
