/*
 * Subtracts 50 from the score in scoreFlow, with no lower bound.
 */
package app.quiz.ui

class TimePenaltyJob(private val viewModel: QuizViewModel) {
    suspend fun run() {
        val currentScore = viewModel.scoreFlow.value
        viewModel.scoreFlow.emit(currentScore - 50)
    }
}
