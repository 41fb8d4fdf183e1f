package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizScoreCollector(activity: QuizGameActivity) {
    // Suspends until cancelled; the score flow is shown through kind 2.
    activity.viewModel.score.collect(QuizUiCollector(activity, 2))
}
