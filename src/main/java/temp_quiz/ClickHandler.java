// TEMP placeholder until h-screens' app.search.ClickHandler is on main (delete then).
package app.search;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(int mode, Object arg) {
    }

    @Override
    public void onClick(View view) {
    }
}
