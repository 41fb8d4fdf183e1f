package app.quiz.ui

import quiz.model.QuizQuestionState
import quiz.model.QuizResult

class NextQuestionJob(private val viewModel: QuizViewModel) {
    suspend fun run() {
        val pageValue = (viewModel.pageFlow.value as Number).toInt()
        // After the 15th question the result is sent instead of a new question
        if (pageValue == 15) {
            // On the last page no new question state is emitted and pageFlow stays at 15; the
            // score, history and elapsed time go out in the result.
            viewModel.eventChannel.send(
                QuizResult(
                    id = viewModel.wrongCount,
                    score = viewModel.correctCount,
                    totalTime = viewModel.elapsedTime,
                    listForRepeating = viewModel.history,
                    title = viewModel.quizTitle
                )
            )
        } else {
            val question = viewModel.getPhraseQuestionGameUseCase.nextQuestion()
            viewModel.stateFlow.emit(
                QuizQuestionState(questionUi = question)
            )
            // The page advances only after the next question has been emitted.
            viewModel.pageFlow.emit((viewModel.pageFlow.value as Number).toInt() + 1)
        }
    }
}
