package app.quiz.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import quiz.model.ItemPhrases;

import repository.QuizRepository;

public final class QuizAnswerContinuation extends ContinuationImpl {
    public Object result;
    public final QuizRepository owner;
    public int label;
    public ItemPhrases state;

    public QuizAnswerContinuation(QuizRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value, marks label with its sign bit, and re-enters nextQuestion
        // passing this same continuation back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.nextQuestion(this);
    }
}
