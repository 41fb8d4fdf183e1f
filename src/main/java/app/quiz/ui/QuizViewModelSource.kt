/*
 * Supplies, by kind, the activity's default factory (0), its ViewModelStore (1) or its default
 * creation extras (any other kind), read fresh on each call.
 */
package app.quiz.ui

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal class QuizViewModelSource(activity: QuizGameActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

    private val activity = activity
}
