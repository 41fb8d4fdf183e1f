// Stand-in for DivKit's SelectView (inside the Yandex Mobile Ads SDK, not served): its R8-named click handler e.
package com.yandex.div.internal.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SelectView extends TextView {
    public SelectView(Context context) {
        super(context);
    }

    public static void e(SelectView selectView, View view) {
        selectView.showContextMenu();
    }
}
