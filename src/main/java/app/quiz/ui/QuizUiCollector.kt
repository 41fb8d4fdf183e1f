/*
 * Applies view-model emissions to the quiz screen, and kind sets how each value is read. Kind 0
 * draws the question and answer states, 1 the timer text, 2 the score and 3 the question counter,
 * while any other kind handles result navigation. Each collected flow gets its own instance, and
 * emit casts the value to that kind's type, so a value of the wrong type throws. Every view and
 * activity call resolves on the activity through with.
 */
package app.quiz.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.ThemeUtils
import kotlinx.coroutines.flow.FlowCollector
import quiz.model.CorrectAnswerState
import quiz.model.QuizQuestionState
import quiz.model.QuizResult
import quiz.model.QuizUiState
import quiz.model.WrongAnswerState
import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity
import tj.yoqub.enuz_dorbeno.words_quiz.QuizResultActivity

internal class QuizUiCollector(activity: QuizGameActivity, private val kind: Int) : FlowCollector<Any?> {

    /**
     * This runs in the collecting coroutine's context and touches views, so the collector must run
     * on the main thread.
     */
    override suspend fun emit(value: Any?) {
        with(activity) {
            when (kind) {
                0 -> {
                    // A state that is none of the three handled below leaves the views as they
                    // are.
                    val state = value as QuizUiState
                    when (state) {
                        is QuizQuestionState -> {
                            // Every state first resets all four options, so a highlight from the
                            // previous answer never lingers.
                            markDefault(binding.option1, binding.optionIcon1)
                            markDefault(binding.option2, binding.optionIcon2)
                            markDefault(binding.option3, binding.optionIcon3)
                            markDefault(binding.option4, binding.optionIcon4)
                            val q = state.questionUi
                            binding.questionText.text = q.question
                            binding.optionText1.text = q.answer1
                            binding.optionText2.text = q.answer2
                            binding.optionText3.text = q.answer3
                            binding.optionText4.text = q.answer4
                            // Options become tappable again and binding.backButton is disabled until an
                            // answer is given.
                            setOptionsEnabled(true)
                            binding.backButton.isEnabled = false
                            binding.hintButton.visibility = View.VISIBLE
                        }
                        is CorrectAnswerState -> {
                            markDefault(binding.option1, binding.optionIcon1)
                            markDefault(binding.option2, binding.optionIcon2)
                            markDefault(binding.option3, binding.optionIcon3)
                            markDefault(binding.option4, binding.optionIcon4)
                            // Options 1 to 3 map directly; any other value, not only 4, marks the
                            // fourth option.
                            when (state.option) {
                                1 -> markCorrect(binding.option1, binding.optionIcon1)
                                2 -> markCorrect(binding.option2, binding.optionIcon2)
                                3 -> markCorrect(binding.option3, binding.optionIcon3)
                                else -> markCorrect(binding.option4, binding.optionIcon4)
                            }
                            // After an answer the options lock and binding.backButton becomes
                            // usable. The hint is hidden but keeps its space, because it is
                            // INVISIBLE rather than GONE.
                            setOptionsEnabled(false)
                            binding.backButton.isEnabled = true
                            binding.hintButton.visibility = View.INVISIBLE
                        }
                        is WrongAnswerState -> {
                            markDefault(binding.option1, binding.optionIcon1)
                            markDefault(binding.option2, binding.optionIcon2)
                            markDefault(binding.option3, binding.optionIcon3)
                            markDefault(binding.option4, binding.optionIcon4)
                            // This uses the same mapping as the correct case: option 2 marks the
                            // second view, while 0 or 5 would mark the fourth.
                            when (state.option) {
                                1 -> markWrong(binding.option1, binding.optionIcon1)
                                2 -> markWrong(binding.option2, binding.optionIcon2)
                                3 -> markWrong(binding.option3, binding.optionIcon3)
                                else -> markWrong(binding.option4, binding.optionIcon4)
                            }
                            setOptionsEnabled(false)
                            binding.backButton.isEnabled = true
                            binding.hintButton.visibility = View.INVISIBLE
                        }
                    }
                }
                1 -> {
                    val text = value as String
                    binding.timerText.text = text
                }
                2 -> {
                    // The score is shown as its plain number, so 7 becomes "7".
                    val score = value as Int
                    binding.scoreText.text = score.toString()
                }
                3 -> {
                    val questionIndex = value as Int
                    val questionLabel = resources.getString(R.string.question)
                    // The total is written as 15, so page 3 gives "3/15".
                    val questionValue = "$questionIndex/15"
                    // Highlight colour taken from a theme attribute
                    val highlightColor = ThemeUtils.getThemeAttrColor(this, 2130969153)
                    binding.questionCounter.text = formatCount(questionLabel, questionValue, highlightColor)
                }
                else -> {
                    // A null result is ignored; only a non-null one closes this screen.
                    val navigation = value as QuizResult?
                    if (navigation != null) {
                        // finish() only schedules this activity to close, so startActivity still
                        // runs; the result travels under the extra key "result".
                        finish()
                        startActivity(Intent(this, QuizResultActivity::class.java).putExtra("result", navigation))
                    }
                }
            }
        }
    }

    private val activity = activity
}
