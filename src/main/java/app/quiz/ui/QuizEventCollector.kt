/*
 * Hands each quiz result event to QuizUiCollector's navigation branch (kind 4).
 */
package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizEventCollector(activity: QuizGameActivity) {
    activity.viewModel.events.collect(QuizUiCollector(activity, 4))
}
