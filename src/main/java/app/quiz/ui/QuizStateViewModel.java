package app.quiz.ui;

import androidx.lifecycle.ViewModel;

import state.StateHolder;

public final class QuizStateViewModel extends ViewModel {
    /**
     * Has no initializer here, so setIsFavPhraseUseCase stays null until something assigns it.
     */
    public StateHolder setIsFavPhraseUseCase;
}
