/*
 * Counterpart of AddFavoriteCoroutine. invoke creates a fresh instance with the same holder and
 * adapter and runs invokeSuspend at once. invokeSuspend sets the favorite button to a different
 * image resource and shows a short toast from the adapter's context. Nothing suspends, so both
 * view calls run on the dispatcher that executes the coroutine, which must be the main thread.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

public final class RemoveFavoriteCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final PhraseViewHolder holder;
    public final PhraseAdapter adapter;

    public RemoveFavoriteCoroutine(PhraseViewHolder holder, PhraseAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation dVar) {
        return new RemoveFavoriteCoroutine(holder, adapter, dVar);
    }

    @Override
    public final Object invoke(Object value, Object dVar) {
        RemoveFavoriteCoroutine coroutine = (RemoveFavoriteCoroutine)
                create((CoroutineScope) value, (Continuation) dVar);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows when the resume result is a failure, so the UI change happens only on success.
        ResultKt.throwOnFailure(arg);

        holder.favoriteButton.setImageResource(2131230863);

        Toast.makeText(adapter.getContext(), "Удалено из избранные", Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }
}
