// Stand-in for DivKit's OverflowMenuWrapper (inside the Yandex Mobile Ads SDK, not served): its R8-named click handler a.
package com.yandex.div.internal.widget.menu;

import android.view.View;
import android.widget.PopupMenu;

public class OverflowMenuWrapper {
    public PopupMenu menu;

    public static void a(OverflowMenuWrapper wrapper, View view) {
        wrapper.menu.show();
    }
}
