/*
 * Handles clicks on the quiz result screen by the id fixed at construction. Ids 0 and 1 just close
 * the activity, and any other id closes it and starts a new QuizGameActivity.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity;
import tj.yoqub.enuz_dorbeno.words_quiz.QuizResultActivity;

public final class QuizResultClickListener implements View.OnClickListener {
    
    public final int id;
    public final QuizResultActivity activity;
    
    public QuizResultClickListener(QuizResultActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            default: {
                activity.finish();
                // finish only schedules the close, so the activity can still start the next screen
                // after it.
                activity.startActivity(new Intent(activity, QuizGameActivity.class));
                return;
            }
        }
    }
}
