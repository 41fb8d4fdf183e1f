// Stand-in for DivKit's SwitchView (inside the Yandex Mobile Ads SDK, not served): its R8-named click handler a.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

public class SwitchView extends Switch {
    public SwitchView(Context context) {
        super(context);
    }

    public static void a(SwitchView switchView, View view) {
        switchView.toggle();
    }
}
