/*
 * One Function2 serves three roles chosen by kind: a favourite toggle for QuizResultActivity and
 * two delimiter searches. The arguments and owner are cast to the types that kind expects, so a
 * mismatch throws ClassCastException.
 */
package app.quiz.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.yoqub.enuz_dorbeno.words_quiz.QuizResultActivity

internal class QuizFunction(private val kind: Int, private val owner: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val isCorrect = p1 as Boolean
                val option = p2 as Int
                val activity = owner as QuizResultActivity
                // The favourite toggle runs as ToggleFavoriteJob in the activity's lifecycle scope
                // on the main thread, and invoke returns Unit without waiting for it.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    ToggleFavoriteJob(activity, isCorrect, option).run()
                }
                return Unit
            }
            1 -> {
                // Next delimiter character from startIndex as (index, length)
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                val delimiters = owner as CharArray
                val foundIndex = text.indexOfAny(delimiters, startIndex, false)
                // Example: "a,b" with ',' from 0 gives (1, 1); with no match the result is null.
                return if (foundIndex >= 0) Pair(foundIndex, 1) else null
            }
            else -> {
                // Next delimiter string from startIndex as (index, length)
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                val sizedOwner = owner as Collection<String>
                // Example: "a--b" with "--" from 0 gives (1, 2).
                return text.findAnyOf(sizedOwner, startIndex, false)?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
