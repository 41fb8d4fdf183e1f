/*
 * Prepares the phrase question use case and emits its first question as a QuizQuestionState on
 * stateFlow, so prepare runs before the first nextQuestion.
 */
package app.quiz.ui

import quiz.model.QuizQuestionState

class LoadQuestionJob(private val viewModel: QuizViewModel) {
    suspend fun run() {
        viewModel.getPhraseQuestionGameUseCase.prepare()
        val question = viewModel.getPhraseQuestionGameUseCase.nextQuestion()
        viewModel.stateFlow.emit(
            QuizQuestionState(questionUi = question)
        )
    }
}
