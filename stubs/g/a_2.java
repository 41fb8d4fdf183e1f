// Stand-in for an R8-merged static helper (package g): q0 undoes TouchHandler's press-down shrink.
package g;

import android.view.View;
import android.view.animation.ScaleAnimation;

public final class a_2 {
    public static void q0(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(100);
        view.startAnimation(scaleAnimation);
    }
}
