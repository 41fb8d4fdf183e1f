/*
 * Feeds a once-per-second tick into the quiz view model, starting one coroutine per tick.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QuizCountdownTimer extends CountDownTimer {
    public final QuizViewModel quizViewModel;

    public QuizCountdownTimer(QuizViewModel quizViewModel) {
        // Runs 86,400,000 ms (24 hours) with a 1000 ms interval, so onTick fires about every
        // second.
        super(86400000L, 1000L);
        this.quizViewModel = quizViewModel;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each tick launches its own CountdownTicker in viewModelScope with the remaining millis,
        // so these jobs end when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(quizViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CountdownTicker(millisUntilFinished, quizViewModel).run(continuation));
    }
}
