// Stand-in for DivKit's DivActionBinder (inside the Yandex Mobile Ads SDK, not served): a, the touch relay to a list of listeners.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

public final class DivActionBinder {
    public static boolean a(ArrayList<View.OnTouchListener> listeners, View view, MotionEvent event) {
        boolean handled = false;
        for (View.OnTouchListener listener : listeners) handled |= listener.onTouch(view, event);
        return handled;
    }
}
