/*
 * Runs QuizStartCoroutine while the activity is at least CREATED; repeatOnLifecycle cancels it on
 * destroy and returns only then.
 */
package app.quiz.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity

internal suspend fun QuizLifecycleCollector(activity: QuizGameActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        QuizStartCoroutine(activity, null).invoke(this, null)
    }
}
