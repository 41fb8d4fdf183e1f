/*
 * Attaches a new PhraseAdapter to the activity's phrase list. invoke builds a fresh copy through
 * create and runs invokeSuspend immediately, so nothing is deferred. The adapter gets the
 * activity's phrases and the section number from the launching intent's "section_number" extra,
 * which falls back to 0 when the extra is absent.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.recyclerview.widget.RecyclerView;

import tj.yoqub.enuz_dorbeno.PhraseActivity;
import tj.yoqub.enuz_dorbeno.R;

/**
 * Coroutine body that fills phraseRecycler with an adapter over the activity's phrases for the
 * current section.
 */
public final class PhraseListSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhraseActivity activity;

    public PhraseListSetup(PhraseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation dVar) {
        return new PhraseListSetup(activity, dVar);
    }

    @Override
    public final Object invoke(Object value, Object dVar) {
        PhraseListSetup phraseListSetup = (PhraseListSetup) create((CoroutineScope) value, (Continuation) dVar);
        Unit unit = Unit.INSTANCE;
        phraseListSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(arg);
        // If the current layout has no view with this id, findViewById returns null and the
        // setAdapter call below throws NullPointerException.
        RecyclerView recyclerView = activity.findViewById(R.id.phraseRecycler);
        recyclerView.setAdapter(
                new PhraseAdapter(activity, activity.getPhrases(), activity.getIntent().getIntExtra("section_number", 0))
        );

        return Unit.INSTANCE;
    }
}
