/*
 * Locks a row's Lottie view while its animation plays. Start disables taps, end re-enables them
 * and redraws every row, and cancel only re-enables them.
 */
package app.quiz.ui

import android.animation.Animator

internal class AnswerAnimationListener(
    holder: AnswerViewHolder,
    adapter: AnswerAdapter
) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The whole list is rebound, so every row's frame is reset from its item.
            adapter.notifyDataSetChanged()
            holder.lottie.isEnabled = true
        }
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {
            holder.lottie.isEnabled = true
        }
        override fun onAnimationStart(animation: Animator) {
            holder.lottie.isEnabled = false
        }

    private val holder = holder
    private val adapter = adapter
}
