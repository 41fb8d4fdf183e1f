package app.quiz.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.QuizRepository;

public final class QuizCheckContinuation extends ContinuationImpl {
    public Object result;
    public final QuizRepository owner;
    public int label;
    public QuizRepository helper;

    public QuizCheckContinuation(QuizRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Keeps the resumed value and sets the sign bit of label, then re-enters prepare with this
        // same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepare(this);
    }
}
