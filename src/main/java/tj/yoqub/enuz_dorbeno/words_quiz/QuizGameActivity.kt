/*
 * Runs one words-quiz game screen. onCreate inflates the binding, pads the root for the system
 * bars and wires the shared QuizViewModel: it sets a title, a QuizRepository built over the phrase
 * DAO and a started answer timer, then begins loading questions off the main thread. Every control
 * gets a TouchHandler and a QuizGameClickListener with its own index, and a QuizLifecycleCollector
 * is started in lifecycleScope. The public helpers restyle an answer option, toggle all four
 * options or build a count label with a bold count; setOptionsEnabled reads binding, so it needs
 * onCreate to have run first.
 */
package tj.yoqub.enuz_dorbeno.words_quiz

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.BannerAdManager
import app.quiz.ui.LoadQuestionJob
import app.quiz.ui.QuizGameClickListener
import app.quiz.ui.QuizLifecycleCollector
import app.quiz.ui.QuizViewModel
import app.search.TouchHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ThemeUtils
import repository.QuizRepository
import databinding.QuizGameBinding
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.db.AppDatabase
import versions.MultiCallback

class QuizGameActivity : AppCompatActivity() {

    // QuizViewModel
    val viewModel: QuizViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuizGameBinding

    /**
     * markWrong, markCorrect and markDefault each set both the background and the icon, so
     * whichever is called last fully replaces the previous look.
     */
    fun markWrong(layout: LinearLayout, icon: ImageView) {
        layout.setBackgroundResource(2131230880)
        icon.setImageResource(2131230975)
    }

    fun markCorrect(layout: LinearLayout, icon: ImageView) {
        layout.setBackgroundResource(2131230871)
        icon.setImageResource(2131230970)
    }

    fun markDefault(layout: LinearLayout, icon: ImageView) {
        layout.setBackgroundResource(2131230873)
        icon.setImageResource(2131230971)
    }

    /**
     * All four options switch together, and no per-option state is kept, so passing true
     * re-enables every option.
     */
    fun setOptionsEnabled(enabled: Boolean) {
        binding.option1.isEnabled = enabled
        binding.option2.isEnabled = enabled
        binding.option3.isEnabled = enabled
        binding.option4.isEnabled = enabled
    }

    // Yorliqdan keyingi sonni qalin (rang berilsa, rangli ham) qilib ko'rsatadi
    fun formatCount(label: String, count: String, color: Int?): SpannableString {
        val text = SpannableString("$label $count")
        // The span starts at label.length + 1 to skip the joining space; for label "Score" and
        // count "12" the text is "Score 12" and the span covers indices 6 to 8, exactly "12".
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            label.length + 1,
            label.length + 1 + count.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With a null color only the bold style is applied, and the count keeps the view's default
        // text color.
        if (color != null) {
            text.setSpan(
                ForegroundColorSpan(color),
                label.length + 1,
                label.length + 1 + count.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuizGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only top and bottom padding come from the system bars; side padding is left alone, and
        // the insets are returned so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        val quizViewModel = viewModel
        quizViewModel.quizTitle = resources.getString(R.string.words_quiz)
        val phraseDao = AppDatabase.getInstance(this).phraseDao()
        // The load job launched below depends on this repository, so it must be assigned before
        // that launch.
        quizViewModel.getPhraseQuestionGameUseCase = QuizRepository(MultiCallback(7, phraseDao))
        quizViewModel.answerTimer.start()
        // Loads on the IO dispatcher in viewModelScope, after getPhraseQuestionGameUseCase is set above, so the
        // database work stays off the main thread.
        quizViewModel.viewModelScope.launch(Dispatchers.IO) { LoadQuestionJob(quizViewModel).run() }

        binding.toolbar.title = getString(R.string.words_quiz)
        binding.toolbar.navigationIcon?.setTint(
            ThemeUtils.getThemeAttrColor(this, R.attr.colorPrimary)
        )

        // The second argument is unique per view: 0 for toolbar navigation, 1 for hint, 2 for back
        // and 3 to 6 for option1 to option4 in order. Keep each value paired with its view when
        // rearranging.
        binding.toolbar.setNavigationOnClickListener(QuizGameClickListener(this, 0))
        binding.hintButton.apply {
            // Every TouchHandler gets index 0 and the same view it is attached to.
            setOnTouchListener(TouchHandler(0, this))
            setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 1))
        }
        binding.backButton.apply {
            setOnTouchListener(TouchHandler(0, this))
            setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 2))
        }
        binding.apply {
            option1.setOnTouchListener(TouchHandler(0, option1))
            option2.setOnTouchListener(TouchHandler(0, option2))
            option3.setOnTouchListener(TouchHandler(0, option3))
            option4.setOnTouchListener(TouchHandler(0, option4))

            option1.setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 3))
            option2.setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 4))
            option3.setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 5))
            option4.setOnClickListener(QuizGameClickListener(this@QuizGameActivity, 6))
        }

        // Because this runs in lifecycleScope, the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { QuizLifecycleCollector(this@QuizGameActivity) }

        BannerAdManager.loadAd(this, getString(R.string.quiz_banner), binding.adContainer)
    }
}
