/*
 * One touch listener class serves several views: mode picks the branch and target is cast to the
 * type that branch expects. Mode 0 gives a press-scale effect and turns a release inside the view
 * into a click. Modes 1 and 2 delegate to library helpers. Any other mode compares each release
 * with the previous one on a j2.i delegate.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.yandex.div.core.view2.divs.BaseDivViewExtensionsKt;
import com.yandex.div.core.view2.divs.DivActionBinder;

import java.util.ArrayList;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchHandler(int mode, Object arg) {
        this.mode = mode;
        this.target = arg;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                int action = event.getAction();
                View view2 = (View) target;
                boolean z = true;
                // On press, the target shrinks to 95% around its center over 100 ms and stays
                // shrunk because fill-after is set. The event is consumed.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            g.a_2.q0(view2);
                        } else {
                            // Other actions, such as moves, return false and are not consumed.
                            z = false;
                        }
                    } else {
                        // Release and cancel both pass the target to g.a_2.q0, but only a release
                        // can count as a click.
                        g.a_2.q0(view2);
                        float f = (float) 0;
                        // A click fires only when the release point lies within 0 to the measured
                        // width and 0 to the measured height. For example, on a 200x80 view a
                        // release at (210, 40) performs no click.
                        if (!(event.getX() < f || event.getY() < f || event.getX() > ((float) view.getMeasuredWidth()) || event.getY() > ((float) view.getMeasuredHeight()))) {
                            view.performClick();
                        }
                    }
                } else {
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(100);
                    view2.startAnimation(scaleAnimation);
                }
                return z;
            case 1:
                return BaseDivViewExtensionsKt.a((kotlin.jvm.functions.Function2) this.target, view, event);
            case 2:
                return DivActionBinder.a((ArrayList) this.target, view, event);
            default:
                j2.i delegate = (j2.i) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: a previous release stored at 1000 and this one at 1250 gives an
                    // elapsed time of 250, which is within 0 to 300, so m keeps its value during
                    // u(). An elapsed time of 400, or a negative one after a clock change, sets m
                    // to false first.
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    boolean z2 = true;
                    if (elapsed >= 0 && elapsed <= 300) {
                        z2 = false;
                    }
                    if (z2) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // After u() returns, m is reset to true and o records this release time for
                    // the next comparison.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                // Always returns false, so the view's own touch handling still receives every
                // event.
                return false;
        }
    }
}
