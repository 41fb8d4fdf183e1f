/*
 * Coroutine body that, run in a given scope, starts five concurrent collectors bound to the quiz
 * game activity and then returns at once. create makes a copy holding the scope, invoke builds
 * that copy and runs its body directly, and invokeSuspend reads the scope back and launches the
 * children in it, so they live and are cancelled with that scope.
 */
package app.quiz.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity;

public final class QuizStartCoroutine extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so create must run before the
     * body does.
     */
    public Object scope;
    public final QuizGameActivity activity;

    public QuizStartCoroutine(QuizGameActivity activity, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        QuizStartCoroutine coroutine = new QuizStartCoroutine(this.activity, continuation);
        coroutine.scope = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        QuizStartCoroutine coroutine = (QuizStartCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown here, before any child coroutine is launched.
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope) this.scope;
        QuizGameActivity activity = this.activity;
        // Each launch returns immediately; the five children then run concurrently under the
        // scope's context with the default start mode.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuizStateCollectorKt.QuizStateCollector(activity, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuizEventCollectorKt.QuizEventCollector(activity, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuizScoreCollectorKt.QuizScoreCollector(activity, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuizTextCollectorKt.QuizTextCollector(activity, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> QuizQuestionCollectorKt.QuizQuestionCollector(activity, c));
        return Unit.INSTANCE;
    }
}
