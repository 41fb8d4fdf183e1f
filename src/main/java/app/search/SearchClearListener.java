/*
 * Handles clicks on the search screen. Mode 0 closes the activity, and any other mode empties the
 * search field.
 */
package app.search;

import android.view.View;
import android.widget.EditText;

import tj.yoqub.enuz_dorbeno.R;
import tj.yoqub.enuz_dorbeno.SearchActivity;

public final class SearchClearListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchClearListener(SearchActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                // Clearing the existing Editable in place changes the text through that object, so
                // any text watchers attached to the field see the change.
                EditText editText = activity.findViewById(R.id.editTextSearch);
                editText.getText().clear();

        }
    }
}
