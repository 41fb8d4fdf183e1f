/*
 * Renders each QuizUiState onto the option buttons through QuizUiCollector kind 0.
 */
package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizStateCollector(activity: QuizGameActivity) {
    activity.viewModel.state.collect(QuizUiCollector(activity, 0))
}
