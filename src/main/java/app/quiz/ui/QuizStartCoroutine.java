package app.quiz.ui;

import async.Builders;
import async.CoroutineScope;

import continuations.SuspendLambda;

import coroutine.Continuation;

import app.function.types.Function2;

import runtime.Results;
import runtime.Unit;

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity;

/**
 * Launches the five screen collectors as separate sibling jobs in the scope passed to create.
 */
public final class QuizStartCoroutine extends SuspendLambda
implements Function2 {
    public Object scope;
    public final QuizGameActivity activity;

    public QuizStartCoroutine(QuizGameActivity activity, Continuation continuation) {
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        QuizStartCoroutine coroutine = new QuizStartCoroutine(this.activity, continuation);
        coroutine.scope = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Always builds a fresh coroutine, runs its body with Unit and returns Unit, ignoring what
        // the body returned.
        QuizStartCoroutine coroutine = (QuizStartCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume throws here, before any collector is launched.
        Results.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope) this.scope;
        QuizGameActivity activity = this.activity;
        // Each collector gets its own launch, so one suspending does not hold up the others.
        Builders.launch(scope, null, new QuestionCollector(activity, null), 3);
        Builders.launch(scope, null, new AnswersCollector(activity, null), 3);
        Builders.launch(scope, null, new ScoreCollector(activity, null), 3);
        Builders.launch(scope, null, new TimerCollector(activity, null), 3);
        Builders.launch(scope, null, new ProgressCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
