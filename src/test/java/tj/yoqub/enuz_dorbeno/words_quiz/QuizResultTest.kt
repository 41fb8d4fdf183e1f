/*
 * Robolectric tests that start QuizResultActivity with an Intent holding a QuizResult, then read
 * its view binding and, for the heart, the favourites that the phrase DAO returns from the app's
 * database. A last test calls QuizFunction directly. Each activity test goes through start(),
 * which drains the main looper, and the heart test also polls with waitFor() because the favourite
 * write and the Lottie animation finish later.
 */
package tj.yoqub.enuz_dorbeno.words_quiz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.test.core.app.ApplicationProvider
import app.quiz.ui.QuizFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quiz.model.ItemForRepeating
import quiz.model.QuizResult
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.db.AppDatabase
import java.time.Duration

/**
 * The h720dp qualifier gives the screen enough height for RecyclerView to lay out the list rows,
 * which the tests reach by position and by child index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h720dp")
class QuizResultTest {
    private val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).phraseDao()
    /**
     * Loaded once for each test instance from the "food" tag; the heart test reads phrases[2], so
     * that tag must hold at least three phrases.
     */
    private val phrases = runBlocking(Dispatchers.IO) { dao.getPhraseTegValue("food") }

    private fun start(right: Int, missed: List<ItemForRepeating>): QuizResultActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), QuizResultActivity::class.java)
            .putExtra("result", QuizResult(15 - right, right, "02:30", ArrayList(missed), "Викторина слов"))
        // setup() runs the activity up to resumed, and idling the main looper runs the posted
        // work, such as list layout, before any assertion.
        return Robolectric.buildActivity(QuizResultActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun favorites() = runBlocking(Dispatchers.IO) { dao.getFavorites().map { it.id } }

    /**
     * Polls up to 500 times. Each round advances the looper clock by 20 ms, about 10 s in all, and
     * sleeps 10 ms of real time so that work on background threads can finish. The test fails if
     * the condition never holds.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (what()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun twelveRightShowsGoodAndListsTheMissedPhrases() {
        // The last argument is true only for phrases[0]; the expected frames [80, 0] show that the
        // first row starts with a full heart and the second with an empty one.
        val activity = start(12, phrases.take(2).map { ItemForRepeating(it.id, it.ru, it.uz, it == phrases[0]) })
        with(activity.binding) {
            assertEquals(listOf("12", "15", "02:30", "Хорошо!"), listOf(scoreText, totalText, timeText, messageText).map { it.text.toString() })
            assertEquals(View.VISIBLE, repeatTitle.visibility)
            val rows = (0..1).map { answersList.findViewHolderForAdapterPosition(it)!!.itemView }
            assertEquals(phrases.take(2).map { it.ru to it.uz }, rows.map {
                it.findViewById<TextView>(R.id.word).text.toString() to it.findViewById<TextView>(R.id.meaning).text.toString()
            })
            assertEquals(listOf(80, 0), rows.map { it.findViewById<LottieAnimationView>(R.id.animationView).frame })
        }
    }

    @Test
    fun threeRightShowsUnsatisfactoryAndNoList() {
        val activity = start(3, emptyList())
        assertEquals("Неудовлетворительно!", activity.binding.messageText.text.toString())
        assertEquals(View.GONE, activity.binding.answersList.visibility)
        assertEquals(View.GONE, activity.binding.repeatTitle.visibility)
    }

    @Test
    fun heartTapStoresTheFavouriteAndTheNextTapRemovesIt() {
        val phrase = phrases[2]
        val activity = start(12, listOf(ItemForRepeating(phrase.id, phrase.ru, phrase.uz, false)))
        // getChildAt(0) is the only row, because exactly one missed phrase is passed.
        val heart = activity.binding.answersList.getChildAt(0).findViewById<LottieAnimationView>(R.id.animationView)
        // Robolectric leaves the row's drawable hidden, which would hold Lottie's playing back
        heart.drawable.setVisible(true, false)
        heart.performClick()
        // Both the database write and the animation reaching frame 80 must have happened, in any
        // order.
        waitFor { phrase.id in favorites() && heart.frame == 80 }
        heart.performClick()
        // the row is bound again when the heart has emptied
        waitFor { phrase.id !in favorites() && heart.frame == 0 }
    }

    @Test
    fun retryOpensANewQuizWhileHomeAndTheBackArrowClose() {
        val retry = start(12, emptyList())
        retry.binding.retryButton.performClick()
        assertTrue(retry.isFinishing)
        // shadowOf records the Intent the activity started, so the test checks its target class
        // without launching it.
        assertEquals(QuizGameActivity::class.java.name, shadowOf(retry).nextStartedActivity.component!!.className)

        val home = start(12, emptyList())
        home.binding.homeButton.performClick()
        assertTrue(home.isFinishing)
        assertNull(shadowOf(home).nextStartedActivity)

        val back = start(12, emptyList())
        // single() throws unless the toolbar has exactly one touchable ImageButton, the navigation
        // arrow.
        back.binding.toolbar.touchables.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(back.isFinishing)
    }

    @Test
    fun quizFunctionFindsTheNextDelimiterCharacterOrString() {
        // The result pairs the delimiter's index with a second value: 1 for ",", 2 for "--".
        // Searching from 2 finds no later comma, and "a-b" holds no "--", so both give null.
        assertEquals(1 to 1, QuizFunction(1, charArrayOf(',')).invoke("a,b", 0))
        assertEquals(1 to 2, QuizFunction(2, listOf("--")).invoke("a--b", 0))
        assertNull(QuizFunction(1, charArrayOf(',')).invoke("a,b", 2))
        assertNull(QuizFunction(2, listOf("--")).invoke("a-b", 0))
    }
}
