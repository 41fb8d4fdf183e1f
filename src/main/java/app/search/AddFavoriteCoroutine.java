package app.search;

import a4.B_2;

import android.widget.Toast;

/**
 * Coroutine step that swaps the favourite icon and shows the added-to-favourites toast.
 */
public final class AddFavoriteCoroutine extends G3.i
        implements O3.p_2 {
    public final PhraseViewHolder holder;
    public final PhraseAdapter adapter;

    public AddFavoriteCoroutine(PhraseViewHolder holder, PhraseAdapter adapter, E3.d_2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 dVar) {
        return new AddFavoriteCoroutine(holder, adapter, dVar);
    }

    @Override
    public final Object invoke(Object value, Object dVar) {
        // Builds a fresh instance for each call and runs it at once, returning unit.
        AddFavoriteCoroutine coroutine = (AddFavoriteCoroutine)
                create((B_2) value, (E3.d_2) dVar);
        A3.y_2 unit = A3.y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        A3.a_2.f(arg);

        // Sets an image on a view, so this must run on the main thread.
        holder.favoriteButton.setImageResource(2131230862);

        Toast.makeText(adapter.context, "Добавлено в избранные", Toast.LENGTH_SHORT).show();

        return A3.y_2.a;
    }
}
