/*
 * Returns the result activity's default view-model factory when kind is 0, its view-model store
 * when kind is 1, and its default creation extras otherwise.
 */
package app.quiz.ui

import kotlin.jvm.internal.Lambda
import tj.yoqub.enuz_dorbeno.words_quiz.QuizResultActivity

class ActivityViewModelSource(private val activity: QuizResultActivity, private val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
