package app.search;

import a4.B_2;

import androidx.recyclerview.widget.RecyclerView;

import tj.yoqub.enuz_dorbeno.PhraseActivity;
import tj.yoqub.enuz_dorbeno.R;

/**
 * Coroutine body that fills recycler_view with an adapter over the activity's phrases for the
 * current section.
 */
public final class PhraseListSetup extends G3.i implements O3.p_2 {
    public final PhraseActivity activity;

    public PhraseListSetup(PhraseActivity activity, E3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 dVar) {
        return new PhraseListSetup(activity, dVar);
    }

    @Override
    public final Object invoke(Object value, Object dVar) {
        // Builds a fresh instance for each call and runs it at once, returning unit.
        PhraseListSetup phraseListSetup = (PhraseListSetup) create((B_2) value, (E3.d_2) dVar);
        A3.y_2 unit = A3.y_2.a;
        phraseListSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        A3.a_2.f(arg);
        PhraseActivity activity = this.activity;

        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(
                new PhraseAdapter(activity, activity.phrases, activity.getIntent().getIntExtra("section_number", 0))
        );

        return A3.y_2.a;
    }
}
