package app.quiz.ui

import android.content.Intent
import android.view.View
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
     * kind selects how value is read: 0 UI state, 1 text, 2 score, 3 page, anything else a result
     * event. A value of another type than the one kind expects throws on the cast.
     */
    override suspend fun emit(value: Any?) {
        with(activity) {
            when (kind) {
                0 -> {
                    val state = value as QuizUiState
                    when (state) {
                        is QuizQuestionState -> {
                            // All four pairs are reset first so a highlight from the previous
                            // question never carries over.
                            applyDefaultStyle(binding.i, binding.d)
                            applyDefaultStyle(binding.j, binding.e)
                            applyDefaultStyle(binding.k, binding.f)
                            applyDefaultStyle(binding.l, binding.g)
                            val q = state.questionUi
                            binding.t.text = q.question
                            binding.n.text = q.answer1
                            binding.o.text = q.answer2
                            binding.p.text = q.answer3
                            binding.q.text = q.answer4
                            // Options become tappable again and binding.c is disabled until an
                            // answer is given.
                            setOptionsEnabled(true)
                            binding.c.isEnabled = false
                            binding.h.visibility = View.VISIBLE
                        }
                        is CorrectAnswerState -> {
                            // Reset before highlighting so only the chosen option shows as
                            // correct.
                            applyDefaultStyle(binding.i, binding.d)
                            applyDefaultStyle(binding.j, binding.e)
                            applyDefaultStyle(binding.k, binding.f)
                            applyDefaultStyle(binding.l, binding.g)
                            // Options other than 1 to 3 highlight the fourth pair, matching
                            // selectOption.
                            when (state.option) {
                                1 -> applyCorrectStyle(binding.i, binding.d)
                                2 -> applyCorrectStyle(binding.j, binding.e)
                                3 -> applyCorrectStyle(binding.k, binding.f)
                                else -> applyCorrectStyle(binding.l, binding.g)
                            }
                            // Disabled after answering so a second answer cannot be submitted for
                            // the same question.
                            setOptionsEnabled(false)
                            binding.c.isEnabled = true
                            binding.h.visibility = View.INVISIBLE
                        }
                        is WrongAnswerState -> {
                            applyDefaultStyle(binding.i, binding.d)
                            applyDefaultStyle(binding.j, binding.e)
                            applyDefaultStyle(binding.k, binding.f)
                            applyDefaultStyle(binding.l, binding.g)
                            // Same mapping as the correct case: anything other than 1 to 3 marks
                            // the fourth pair.
                            when (state.option) {
                                1 -> applyWrongStyle(binding.i, binding.d)
                                2 -> applyWrongStyle(binding.j, binding.e)
                                3 -> applyWrongStyle(binding.k, binding.f)
                                else -> applyWrongStyle(binding.l, binding.g)
                            }
                            setOptionsEnabled(false)
                            binding.c.isEnabled = true
                            binding.h.visibility = View.INVISIBLE
                        }
                    }
                }
                1 -> {
                    val text = value as String
                    binding.u.text = text
                }
                2 -> {
                    val score = value as Int
                    binding.s.text = score.toString()
                }
                3 -> {
                    val questionIndex = value as Int
                    val questionLabel = resources.getString(R.string.question)
                    // The total is fixed at 15; page 3 shows "3/15".
                    val questionValue = "$questionIndex/15"
                    // Highlight colour taken from a theme attribute
                    val highlightColor = resolveThemeColor(this, 2130969153)
                    binding.r.text = QuizGameActivity.formatLabelWithCount(questionLabel, questionValue, highlightColor)
                }
                else -> {
                    val navigation = value as QuizResult?
                    if (navigation != null) {
                        // Finishing first means back navigation from the result screen does not
                        // return to the finished quiz.
                        finish()
                        startActivity(Intent(this, QuizResultActivity::class.java).putExtra("result", navigation))
                    }
                }
            }
        }
    }

    private val activity = activity
}
