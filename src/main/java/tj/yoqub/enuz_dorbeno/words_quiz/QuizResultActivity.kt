/*
 * Shows the summary after a quiz. onCreate reads a serialized QuizResult from the "result" intent
 * extra and fills in the id, the score, a fixed total of 15 and the time. It lists the
 * listForRepeating entries through an AnswerAdapter, or hides that section when there are none,
 * and chooses a verdict from the score as a percentage of 15. The view model gets a StateHolder
 * over the phrase DAO, and toolbar, home and retry use QuizResultClickListener with indices 0, 1
 * and 2.
 */
package tj.yoqub.enuz_dorbeno.words_quiz

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.quiz.ui.AnswerAdapter
import app.quiz.ui.QuizFunction
import app.quiz.ui.QuizResultClickListener
import app.quiz.ui.QuizStateViewModel
import app.search.TouchHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ThemeUtils
import state.StateHolder
import quiz.model.QuizResult
import databinding.QuizResultBinding
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.db.AppDatabase
import versions.MultiCallback

class QuizResultActivity : AppCompatActivity() {

    /**
     * Set from the intent in onCreate. If the intent or the "result" extra is missing, the cast to
     * the non-null type throws.
     */
    lateinit var result: QuizResult
    val viewModel: QuizStateViewModel by viewModels()

    lateinit var binding: QuizResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuizResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // ViewModel ichiga topshiriq
        val phraseDao = AppDatabase.getInstance(this).phraseDao()
        viewModel.setIsFavPhraseUseCase = StateHolder(MultiCallback(7, phraseDao))

        binding.toolbar.navigationIcon?.setTint(
            ThemeUtils.getThemeAttrColor(this, R.attr.colorPrimary)
        )
        binding.toolbar.setNavigationOnClickListener(QuizResultClickListener(this, 0))


        @Suppress("DEPRECATION")
        result = intent?.getSerializableExtra("result") as QuizResult

        // 1. Asosiy statistika
        binding.idText.text = result.id.toString()
        binding.scoreText.text = result.score.toString()
        // The total is fixed at 15 and matches the divisor used for the percentage below.
        binding.totalText.text = 15.toString()
        binding.timeText.text = result.totalTime

        // 2. RecyclerView ga ulash
        if (result.listForRepeating.isEmpty()) {
            // When the list is empty, both the heading and the list are hidden and no adapter is
            // ever attached.
            binding.repeatTitle.visibility = View.GONE
            binding.answersList.visibility = View.GONE
        } else {
            binding.answersList.setHasFixedSize(true)

            // ArrayList(...) copies the entries, so the adapter holds its own list rather than the
            // one inside result.
            val items = ArrayList(result.listForRepeating)

            val adapter = AnswerAdapter().apply {
                this.items = items
                // The adapter's click handler is a QuizFunction bound to this activity with index
                // 0.
                clickHandler = QuizFunction(0, this@QuizResultActivity)
            }
            binding.answersList.adapter = adapter
        }

        // 3. Qo'shimcha xabar mantiqi
        val percentage = (result.score * 100) / 15
        // Integer division truncates: a score of 13 gives 86 ("Отлично!"), 12 gives 80
        // ("Хорошо!"), 10 gives 66 and 6 gives 40 (both "Удовлетворительно!"). Anything above 15
        // or below 0 falls to the last branch.
        binding.messageText.text = when (percentage) {
            in 85..100 -> "Отлично!"
            in 70..84 -> "Хорошо!"
            in 40..69 -> "Удовлетворительно!"
            else -> "Неудовлетворительно!"
        }

        binding.retryButton.setOnTouchListener(TouchHandler(0, binding.retryButton))
        binding.homeButton.setOnTouchListener(TouchHandler(0, binding.homeButton))

        // Retry uses index 2 and home uses index 1, alongside 0 for the toolbar.
        binding.retryButton.setOnClickListener(QuizResultClickListener(this, 2))
        binding.homeButton.setOnClickListener(QuizResultClickListener(this, 1))
    }
}
