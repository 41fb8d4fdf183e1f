/*
 * Drives PhraseActivity and SearchActivity against the shipped phrasebook. It covers category
 * lists in both directions, the toolbar menu, and the expand, speech, copy, share and favourite
 * actions on a row. It also checks that speech shuts down on destroy, the interstitial shown on
 * leaving, and the search screen. Database reads and the search delay run off the main thread, so
 * each check on loaded rows goes through waitFor, which sleeps and drains the main looper until
 * its condition holds. The open helper starts a phrase screen for a category id, or for favourites
 * when the id is null.
 */
package tj.yoqub.enuz_dorbeno

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.search.PhraseViewHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhraseScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MyApp>()

    /** Runs the main looper until what holds; the database and the search timer work on other threads. */
    private fun waitFor(what: () -> Boolean) {
        // A 5 s deadline with 10 ms sleeps allows roughly 500 rounds.
        val end = System.currentTimeMillis() + 5000
        while (!what()) {
            // The deadline is checked before each sleep, so a condition that never holds fails the
            // test instead of hanging it.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only the child views the RecyclerView has attached are returned, in screen order, and not
     * every adapter item.
     */
    private fun rows(activity: Activity, list: Int = R.id.phraseRecycler) =
        activity.findViewById<RecyclerView>(list).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /**
     * textView4 holds the list's own side of each phrase: Russian for section 0 and Tajik for
     * section 1, as the first test shows.
     */
    private fun words(activity: Activity, list: Int = R.id.phraseRecycler) = rows(activity, list).map { it.text(R.id.textView4) }

    /**
     * section_number picks the direction and id picks the category; with no id the screen lists
     * the favourites.
     */
    private fun open(id: String?, section: Int = 0): PhraseActivity {
        val intent = Intent(app, PhraseActivity::class.java).putExtra("cat_name", "Хӯрок").putExtra("section_number", section)
        if (id != null) intent.putExtra("id", id)
        return Robolectric.buildActivity(PhraseActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCategoryListsExactlyItsPhrasesInBothDirectionsAndItsMenuOpensTheFavourites() {
        // The six food phrases, in the order the Russian list shows them.
        val food = listOf("Я голоден", "Дайте, пожалуйста, воды", "Хлеб", "Чай с сахаром", "Очень вкусно", "Счёт, пожалуйста")
        val ru = open("food", 0)
        waitFor { rows(ru).isNotEmpty() }
        assertEquals(food, words(ru))
        assertEquals("Хӯрок", ru.window.decorView.text(R.id.toolbar_title))
        val taj = open("food", 1)
        waitFor { rows(taj).isNotEmpty() }
        // In section 1 the third row leads with the Tajik "Нон", and textView3 carries the Russian
        // side in the same order as section 0.
        assertEquals("Нон", words(taj)[2])
        assertEquals(food, rows(taj).map { it.text(R.id.textView3) })

        // The favourites menu item appears only on a category list; the favourites screen itself
        // has none.
        assertNotNull(ru.findViewById<Toolbar>(R.id.toolbar_phrase).menu.findItem(R.id.btnAddFavorite))
        assertNull(open(null).findViewById<Toolbar>(R.id.toolbar_phrase).menu.findItem(R.id.btnAddFavorite))
        // Choosing the item starts a screen titled "Избранные" with no id, which is how open(null)
        // reaches the favourites list.
        ru.onOptionsItemSelected(RoboMenuItem(R.id.btnAddFavorite))
        val favourites = shadowOf(ru).nextStartedActivity
        assertEquals("Избранные", favourites.getStringExtra("cat_name"))
        assertNull(favourites.getStringExtra("id"))
    }

    @Test
    fun rowExpandsSpeaksCopiesSharesAndTakesAFavourite() {
        val activity = open("food")
        waitFor { rows(activity).isNotEmpty() }
        // The third row is the "Хлеб"/"Нон" pair that the copy and share checks expect.
        val row = rows(activity)[2]
        val details = row.findViewById<View>(R.id.detailsLayout)
        // The arrow opens the details, and a tap on the card closes them again.
        row.findViewById<View>(R.id.expandArrow).performClick()
        assertEquals(View.VISIBLE, details.visibility)
        row.findViewById<View>(R.id.cardView).performClick()
        assertEquals(View.GONE, details.visibility)

        row.findViewById<View>(R.id.ttsButton).performClick()
        // Each row holder owns its own TextToSpeech, reached through the holder so its shadow can
        // report the last spoken text.
        val holder = activity.findViewById<RecyclerView>(R.id.phraseRecycler).getChildViewHolder(row) as PhraseViewHolder
        assertEquals("Хлеб", shadowOf(holder.textToSpeech).lastSpokenText)
        // The audioButton copies "Russian - Tajik" to the clipboard.
        row.findViewById<View>(R.id.audioButton).performClick()
        assertEquals("Хлеб - Нон", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        row.findViewById<View>(R.id.shareButton).performClick()
        // The share button starts a wrapping intent, and the ACTION_SEND intent sits inside its
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Хлеб - Нон", send.getStringExtra(Intent.EXTRA_TEXT))

        val heart = row.findViewById<ImageButton>(R.id.favoriteButton)
        heart.performClick()
        // Waiting on the toast lets the background write and its callback finish before the icon
        // and the favourites list are checked.
        waitFor { ShadowToast.getTextOfLatestToast() == "Добавлено в избранные" }
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(heart.drawable).createdFromResId)
        val favourites = open(null)
        waitFor { rows(favourites).isNotEmpty() }
        assertEquals(listOf("Хлеб"), words(favourites))

        heart.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Удалено из избранные" }
        assertEquals(R.drawable.ic_favorite_empty, shadowOf(heart.drawable).createdFromResId)
        val none = open(null)
        // With nothing favourited the list never gets rows, so waitFor would time out; instead one
        // looper drain runs and the adapter count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, none.findViewById<RecyclerView>(R.id.phraseRecycler).adapter!!.itemCount)
    }

    @Test
    fun closingTheListShutsDownTheRowsSpeech() {
        // The controller is kept so destroy can be called; this intent carries only the id.
        val screen = Robolectric.buildActivity(PhraseActivity::class.java, Intent(app, PhraseActivity::class.java).putExtra("id", "food")).setup()
        waitFor { rows(screen.get()).isNotEmpty() }
        val recycler = screen.get().findViewById<RecyclerView>(R.id.phraseRecycler)
        val speech = rows(screen.get()).map { (recycler.getChildViewHolder(it) as PhraseViewHolder).textToSpeech }
        screen.destroy()
        // Every attached row's engine must be shut down once the activity is destroyed.
        assertTrue(speech.all { shadowOf(it).isShutdown })
    }

    @Test
    fun leavingShowsALoadedInterstitialFirstThenClosesAndWithinFiveMinutesClosesAtOnce() {
        val activity = open("food")
        // An interstitial is already loaded when the screen opens.
        assertNotNull(activity.interstitialHelper!!.interstitialAd)
        activity.findViewById<View>(R.id.phrase_back).performClick()
        assertTrue(activity.isFinishing)
        // Leaving stores the show time under mezh2 in theme_prefs_key, in milliseconds.
        val shown = app.getSharedPreferences("theme_prefs_key", MODE_PRIVATE).getLong("mezh2", 0)
        assertTrue(System.currentTimeMillis() - shown < 60_000)

        val next = open("food")
        // A screen opened right after the show has no interstitial, and back still finishes it at
        // once.
        assertNull(next.interstitialHelper!!.interstitialAd)
        next.findViewById<View>(R.id.phrase_back).performClick()
        assertTrue(next.isFinishing)
    }

    @Test
    fun searchListsOnlyThePhrasesContainingTheTextAndClearEmptiesIt() {
        // Search is reached through the main screen's iconFind item, and the intent that item
        // fired is replayed.
        val main = startMain()
        main.onOptionsItemSelected(RoboMenuItem(R.id.iconFind))
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val field = activity.findViewById<EditText>(R.id.editTextSearch)
        val results = { words(activity, R.id.recycler_view_saved_words) }
        // A Tajik word returns rows listed by their Russian text, so search matches the Tajik side
        // too.
        field.setText("Лутфан")
        waitFor { results() == listOf("Дайте, пожалуйста, воды", "Счёт, пожалуйста") }
        field.setText("вкусно")
        waitFor { results() == listOf("Очень вкусно") }
        val row = rows(activity, R.id.recycler_view_saved_words)[0]
        row.findViewById<View>(R.id.cardView).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.detailsLayout).visibility)
        row.findViewById<View>(R.id.favoriteButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Добавлено в избранные" }
        row.findViewById<View>(R.id.favoriteButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Удалено из избранные" }

        // Text that occurs in no phrase empties the results.
        field.setText("самолёт")
        waitFor { results().isEmpty() }
        field.setText("Хлеб")
        waitFor { results() == listOf("Хлеб") }
        val clear = activity.findViewById<View>(R.id.closeSearchButton)
        assertEquals(View.VISIBLE, clear.visibility)
        // Clear empties the field and the adapter. It makes the button INVISIBLE, so the button
        // keeps its space.
        clear.performClick()
        assertEquals("", field.text.toString())
        assertEquals(View.INVISIBLE, clear.visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view_saved_words).adapter!!.itemCount)
        activity.findViewById<View>(R.id.search_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
