/*
 * Writes each emitted string into the timer label through QuizUiCollector kind 1.
 */
package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizTextCollector(activity: QuizGameActivity) {
    activity.viewModel.text.collect(QuizUiCollector(activity, 1))
}
