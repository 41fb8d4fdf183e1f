package app.quiz.ui;

import androidx.lifecycle.g0_2;

import state.StateHolder;

public final class QuizStateViewModel extends g0_2 {
    /**
     * Has no initializer here, so stateHolder stays null until something assigns it.
     */
    public StateHolder stateHolder;
}
