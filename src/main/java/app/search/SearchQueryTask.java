/*
 * Runs on the timer's background thread and passes the captured query to a SearchLauncher posted
 * to the activity's UI thread, because views may only be touched on the main thread.
 */
package app.search;

import android.text.Editable;

import java.util.TimerTask;

import tj.yoqub.enuz_dorbeno.SearchActivity;

public final class SearchQueryTask extends TimerTask {
    public final SearchActivity activity;
    public final Editable query;

    public SearchQueryTask(SearchActivity activity, Editable editable) {
        super();
        this.activity = activity;
        this.query = editable;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new SearchLauncher(activity, query));
    }
}
