/*
 * Grades one chosen answer: a match emits a correct state and raises score and correctCount, while
 * a miss records the question and emits a wrong state.
 */
package app.quiz.ui

import quiz.model.CorrectAnswerState
import quiz.model.ItemForRepeating
import quiz.model.QuestionQuiz
import quiz.model.QuizQuestionState
import quiz.model.WrongAnswerState

class QuizAdvanceJob(
    private val wordRecord: QuestionQuiz,
    private val answer: String,
    private val viewModel: QuizViewModel,
    private val questionId: Int
) {
    suspend fun run() {
        // Exact string match; a correct answer adds 20 to the score held in scoreFlow.
        if (wordRecord.correctAnswer == answer) {
            viewModel.stateFlow.emit(CorrectAnswerState(option = questionId))
            val currentScore = viewModel.scoreFlow.value
            viewModel.scoreFlow.emit(currentScore + 20)
            viewModel.correctCount++
        } else {
            // The cast expects stateFlow to still hold the question state, because a correct or
            // wrong state left there would make it throw.
            val currentState = viewModel.stateFlow.value as QuizQuestionState
            val history = viewModel.history
            currentState.questionUi.let {
                // Missed questions collect in history, which NextQuestionJob sends as
                // listForRepeating on the last page.
                history.add(ItemForRepeating(
                    id = it.id,
                    textRu = it.question,
                    textUz = it.correctAnswer,
                    isFav = it.isFav
                ))
            }
            viewModel.stateFlow.emit(WrongAnswerState(option = questionId))
            viewModel.wrongCount++
        }
    }
}
