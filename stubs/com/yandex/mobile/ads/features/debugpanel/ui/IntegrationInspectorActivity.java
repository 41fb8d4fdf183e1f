// Stand-in for the Yandex Mobile Ads SDK's debug panel screen (not served): its R8-named click handler d.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {
        activity.finish();
    }
}
