// TEMP placeholder until h-screens' app.search.TouchHandler is on main (delete then).
package app.search;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements View.OnTouchListener {
    public TouchHandler(int mode, Object arg) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
