/*
 * Plays QuizGameActivity against the shipped phrasebook. It checks the four options, the marking
 * and score after an answer, the move to the next question, the result after fifteen questions,
 * the timer and the mode dialog. The right option is found by looking the question's Russian text
 * up in a map of every shipped phrase's Tajik text, built per test instance with the phrase search
 * query. The answer and next helpers click, then wait for the state that ends the step: backButton
 * enabled after an answer, or the counter showing the new page.
 */
package tj.yoqub.enuz_dorbeno.words_quiz

import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.dorbeno.db.PhraseSearchQuery
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quiz.model.ItemPhrases
import quiz.model.QuizResult
import tj.yoqub.enuz_dorbeno.MainActivity
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.db.AppDatabase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizGameTest {
    // Tajik text of every shipped phrase, by its Russian text
    private val tajik = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).phraseDao()
        (performBlocking(dao.database, true, false, PhraseSearchQuery("%", 1)) as List<ItemPhrases>).associate { it.ru to it.uz }
    }

    private fun waitFor(what: () -> Boolean) {
        // Up to 500 rounds of a looper drain followed by a 10 ms sleep, about 5 s in all. The
        // condition is checked right after each drain.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), QuizGameActivity::class.java)): QuizGameActivity {
        val activity = Robolectric.buildActivity(QuizGameActivity::class.java, intent).setup().get()
        // The quiz counts as ready once the question text is filled in.
        waitFor { activity.binding.questionText.text.isNotEmpty() }
        return activity
    }

    /**
     * Buttons and texts share indexes 0 to 3, so an index from rightIndex picks the matching
     * button.
     */
    private val QuizGameActivity.options get() = with(binding) { listOf(option1, option2, option3, option4) }
    private val QuizGameActivity.texts get() = with(binding) { listOf(optionText1, optionText2, optionText3, optionText4).map { it.text.toString() } }
    /**
     * indexOf gives -1 when no option holds the Tajik text.
     */
    private val QuizGameActivity.rightIndex get() = texts.indexOf(tajik[binding.questionText.text.toString()])

    private fun QuizGameActivity.answer(index: Int) {
        options[index].performClick()
        // backButton is the control that moves on, and it becomes enabled once an answer has been
        // handled.
        waitFor { binding.backButton.isEnabled }
    }

    private fun QuizGameActivity.next(page: Int) {
        binding.backButton.performClick()
        // The counter must end with the new page, e.g. "Вопрос 2/15".
        waitFor { binding.questionCounter.text.endsWith("$page/15") }
    }

    @Test
    fun tabButtonStartsTheQuizWithFourAnswersOneTheTajikTextAndTheCounter() {
        // Set up before MainActivity is built, as the manifest's provider would be on a device.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "tj.yoqub.enuz_dorbeno.firebaseinitprovider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btn_switch).performClick()
        val activity = start(shadowOf(main).nextStartedActivity)
        assertEquals("Викторина слов", activity.binding.toolbar.title)
        // The ad container holds exactly one view.
        assertEquals(1, activity.binding.adContainer.childCount)
        assertEquals(4, activity.texts.distinct().size)
        assertTrue(activity.rightIndex >= 0)
        assertEquals("Вопрос 1/15", activity.binding.questionCounter.text.toString())
        assertTrue(activity.options.all { it.isEnabled })
    }

    @Test
    fun rightAnswerIsMarkedCorrectAndScoresTwentyThenNextGoesToQuestionTwo() {
        val activity = start()
        val right = activity.rightIndex
        activity.answer(right)
        // The chosen option's background takes the colour 0xFFC8E6C9, and the score goes from 0 to
        // 20.
        assertEquals(0xFFC8E6C9.toInt(), (activity.options[right].background as GradientDrawable).color!!.defaultColor)
        assertEquals("20", activity.binding.scoreText.text.toString())
        assertTrue(activity.options.none { it.isEnabled })

        activity.next(2)
        assertEquals("Вопрос 2/15", activity.binding.questionCounter.text.toString())
        // Moving on resets that option to 0xFFEEEEEE and enables every option again.
        assertEquals(0xFFEEEEEE.toInt(), (activity.options[right].background as GradientDrawable).color!!.defaultColor)
        assertTrue(activity.options.all { it.isEnabled })
    }

    @Test
    fun wrongAnswerIsMarkedWrongAndLeavesTheScore() {
        val activity = start()
        // (right + 1) % 4 is always another option, e.g. right 3 gives 0.
        val wrong = (activity.rightIndex + 1) % 4
        activity.answer(wrong)
        assertEquals(0xFFFFCDD2.toInt(), (activity.options[wrong].background as GradientDrawable).color!!.defaultColor)
        assertEquals("0", activity.binding.scoreText.text.toString())
        // A wrong answer adds the question to viewModel.history, identified by its Russian text.
        assertEquals(listOf(activity.binding.questionText.text.toString()), activity.viewModel.history.map { it.textRu })
    }

    @Test
    fun afterFifteenQuestionsTheResultScreenOpensWithTheRightCountAndTheMissedPhrases() {
        val activity = start()
        val missed = mutableListOf<Pair<String, String>>()
        // Pages 3, 6, 9, 12 and 15 are answered wrong and the other ten right, so the result must
        // carry 5 in id and 10 in score.
        for (page in 1..15) {
            val question = activity.binding.questionText.text.toString()
            if (page % 3 == 0) {
                activity.answer((activity.rightIndex + 1) % 4)
                missed += question to tajik[question]!!
            } else activity.answer(activity.rightIndex)
            // Page 15 has no next page; the click after the loop finishes the quiz and starts the
            // result screen.
            if (page < 15) activity.next(page + 1)
        }
        activity.binding.backButton.performClick()
        waitFor { activity.isFinishing }
        val intent = shadowOf(activity).nextStartedActivity
        val result = intent.getSerializableExtra("result") as QuizResult
        assertEquals(5 to 10, result.id to result.score)
        assertEquals(missed, result.listForRepeating.map { it.textRu to it.textUz })

        val screen = Robolectric.buildActivity(QuizResultActivity::class.java, intent).setup().get()
        assertEquals(listOf("5", "10", "Удовлетворительно!"), listOf(screen.binding.idText, screen.binding.scoreText, screen.binding.messageText).map { it.text.toString() })
        // The result list holds the five missed phrases.
        assertEquals(5, screen.binding.answersList.adapter!!.itemCount)
    }

    @Test
    fun timerTextCountsTheTimeAndBackArrowCloses() {
        val activity = start()
        // idleFor moves the looper clock on three seconds, so the timer reads 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", activity.binding.timerText.text.toString())
        // The toolbar's only ImageButton is its navigation arrow.
        activity.binding.toolbar.touchables.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hintButtonOpensTheModeDialogWithModeOneOnlyFromFiftyWords() {
        val activity = start()
        activity.binding.hintButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val first = dialog.findViewById<RadioButton>(R.id.first_mode)
        val second = dialog.findViewById<RadioButton>(R.id.second_mode)
        // At the starting word count, both modes are disabled, neither is checked, and start is
        // off.
        assertFalse(first.isEnabled || first.isChecked || second.isEnabled)
        assertFalse(dialog.findViewById<View>(R.id.start_button).isEnabled)
        dialog.findViewById<View>(R.id.close_button).performClick()
        assertFalse(dialog.isShowing)

        // with 50 words mode one is on and start goes on with the quiz
        activity.viewModel.getPhraseQuestionGameUseCase.wordCount.value = 50
        activity.binding.hintButton.performClick()
        val next = ShadowDialog.getLatestDialog()
        assertTrue(next.findViewById<RadioButton>(R.id.first_mode).run { isEnabled && isChecked })
        assertFalse(next.findViewById<RadioButton>(R.id.second_mode).isEnabled)
        next.findViewById<View>(R.id.start_button).apply { assertTrue(isEnabled) }.performClick()
        // Start closes the dialog and leaves the quiz running.
        assertFalse(next.isShowing || activity.isFinishing)
    }
}
