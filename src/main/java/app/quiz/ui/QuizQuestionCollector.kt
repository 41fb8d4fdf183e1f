/*
 * Shows each page number as the question counter through QuizUiCollector kind 3.
 */
package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizQuestionCollector(activity: QuizGameActivity) {
    activity.viewModel.page.collect(QuizUiCollector(activity, 3))
}
