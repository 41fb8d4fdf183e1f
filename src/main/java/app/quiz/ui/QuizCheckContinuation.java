package app.quiz.ui;

import continuations.ContinuationImpl;

import repository.QuizRepository;

public final class QuizCheckContinuation extends ContinuationImpl {
    public Object result;
    public final QuizRepository owner;
    public int label;
    public QuizRepository helper;

    public QuizCheckContinuation(QuizRepository owner, ContinuationImpl continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Keeps the resumed value and sets the sign bit of label, then re-enters check with this
        // same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(this);
    }
}
