// TEMP placeholder until h-screens' app.search.ActionClickListener is on main (delete then).
package app.search;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(Object dialog, Object binding, Object activity, int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
