package app.quiz.ui;

import android.os.CountDownTimer;

import androidx.lifecycle.b0_2;

import async.Builders;

public final class QuizCountdownTimer extends CountDownTimer {
    public final QuizViewModel quizViewModel;

    public QuizCountdownTimer(QuizViewModel quizViewModel) {
        this.quizViewModel = quizViewModel;
        // Runs 86400000 ms, which is 24 hours, ticking every 1000 ms; onFinish does nothing.
        super(86400000L, 1000L);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        QuizViewModel viewModel = this.quizViewModel;
        // Each tick passes the remaining milliseconds, e.g. 86395000 after five seconds.
        Builders.launch(b0_2.h(viewModel), null, new TimerTickCoroutine(millisUntilFinished, viewModel, null), 3);
    }
}
