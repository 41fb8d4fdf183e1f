/*
 * Toggles the favourite flag of one answer row on click. It first reports the old flag and the
 * item id to the adapter's click handler, then flips the flag on the bound option and on the
 * adapter's list entry at position, and plays the matching frame range of the row's Lottie
 * animation.
 */
package app.quiz.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import quiz.model.ItemForRepeating;

public final class QuizOptionClickListener implements View.OnClickListener {
    public final AnswerAdapter quizState;
    public final ItemForRepeating option;
    public final AnswerViewHolder host;
    public final int position;

    public QuizOptionClickListener(AnswerAdapter quizState, ItemForRepeating option, AnswerViewHolder host, int position) {
        this.quizState = quizState;
        this.option = option;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AnswerAdapter adapter = this.quizState;
        Function2 clickHandler = adapter.clickHandler;
        ItemForRepeating option = this.option;
        if (clickHandler != null) {
            // The handler sees the flag before it is toggled, for example true for an item being
            // removed from favourites.
            clickHandler.invoke(option.isFav, option.id);
        }

        boolean wasFav = option.isFav;
        // The position must be a valid index into items, or the get below throws
        // IndexOutOfBoundsException.
        ArrayList items = adapter.items;
        AnswerViewHolder host = this.host;
        int position = this.position;
        if (wasFav) {
            option.isFav = false;
            // Frames 88 to 129 play for un-favouring, and only this branch adds an
            // AnswerAnimationListener.
            host.getLottie().setMinAndMaxFrame(88, 129);
            host.getLottie().playAnimation();
            ((ItemForRepeating) items.get(position)).isFav = false;
            AnswerAnimationListener listener = new AnswerAnimationListener(host, adapter);
            host.getLottie().addAnimatorListener(listener);
        } else {
            // Frames 15 to 80 play when the item becomes a favourite.
            host.getLottie().setMinAndMaxFrame(15, 80);
            host.getLottie().playAnimation();
            ((ItemForRepeating) items.get(position)).isFav = true;
        }
    }
}
