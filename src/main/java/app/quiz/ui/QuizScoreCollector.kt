package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizScoreCollector(activity: QuizGameActivity) {
    // Suspends until cancelled; the choice flow is shown as the score through kind 2.
    activity.viewModel.choice.collect(QuizUiCollector(activity, 2))
}
