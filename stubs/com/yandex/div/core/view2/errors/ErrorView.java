// Stand-in for DivKit's ErrorView (inside the Yandex Mobile Ads SDK, not served): its R8-named click handler a.
package com.yandex.div.core.view2.errors;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ErrorView extends FrameLayout {
    public ErrorView(Context context) {
        super(context);
    }

    public static void a(ErrorView errorView, View view) {
        errorView.setVisibility(View.GONE);
    }
}
