// Stand-in for DivKit's view extensions (inside the Yandex Mobile Ads SDK, not served): a, the touch relay to a two-argument handler.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.functions.Function2;

public final class BaseDivViewExtensionsKt {
    public static boolean a(Function2<View, MotionEvent, ?> handler, View view, MotionEvent event) {
        handler.invoke(view, event);
        return false;
    }
}
