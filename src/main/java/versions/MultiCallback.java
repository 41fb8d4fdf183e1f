/*
 * One class implements many unrelated callback interfaces. kind, set once by a constructor,
 * selects the branch inside perform and onApplyWindowInsets, and target holds whatever object each
 * callback needs, cast at the point of use. The int-only constructor creates target itself: a
 * one-count latch for kind 4, a concurrent map for 19, and a hash set otherwise. The Context and
 * TextView constructors fix kind to 3 and 10. Callers must match each callback to a suitable
 * target, for example a CountDownLatch for the task callbacks or a ProfileInstallReceiver for
 * result reporting, or the casts throw. VersionSetInfo locks on and reads the hash-set target.
 */
package versions;

import H2.z_2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import R1.k_2;
import R1.l_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.viewpager2.widget.ViewPager2;

import b0.G_2;
import b0.K_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import l.g_2;

public class MultiCallback implements OnApplyWindowInsetsListener, AccessibilityViewCommand, OnSuccessListener<Object>,
        OnFailureListener, OnCanceledListener, ActivityResultCallback<Object>, ProfileInstaller.DiagnosticsCallback,
        MenuItemHoverListener {
    /**
     * Declared volatile so that a write made on one thread is visible to readers on other threads.
     */
    public static volatile MultiCallback instance;
    /**
     * Read only by perform and onApplyWindowInsets; the other callbacks use target directly.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(int kind2, Object receiver) {
        this.kind = kind2;
        this.target = receiver;
    }

    /**
     * Cancels only callbacks and messages posted with this menu as the token, which includes the
     * delayed runnable posted by onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuProvider) {
        ((g_2) this.target).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onResultReceived(int i, Object bundle) {
        // Maps the installer result code to its name for logging and then reports the same code as
        // the receiver's result code. Codes 6, 7 and 8 are logged as errors with bundle cast to
        // Throwable, so for them bundle must be a Throwable or null. Every other code is logged at
        // debug level, and codes without a name, such as 9, log an empty message.
        String message;
        switch (i) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", message, (Throwable) bundle);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // Kind 2 advances a pager by one page with smooth scrolling, and any other kind dismisses
        // view by sliding it one width sideways.
        Object token = this.target;
        switch (kind) {
            case 2:
                ViewPager2 pager = (ViewPager2) view;
                // The next index comes from the view passed in, but the page change goes to the
                // pager held in target's d field. The method returns true even when user input is
                // disabled and nothing moves.
                int next = pager.getCurrentItem() + 1;
                ViewPager2 pager2 = (ViewPager2) ((z_2) token).d;
                if (!pager2.isUserInputEnabled()) {
                    return true;
                }
                pager2.setCurrentItem(next, true);
                return true;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) token;
                // When the behavior refuses to dismiss this view, false is returned and the view
                // is left untouched.
                if (!swipeDismissBehavior.canSwipeDismissView(view)) {
                    return false;
                }
                boolean on_left = false;
                boolean is_layout_rtl = view.getLayoutDirection() == 1;
                int i = SwipeDismissBehavior.SWIPE_DIRECTION_ANY; // swipeDirection (d) has no getter: its default
                // on_left is true only for direction 0 in a right-to-left layout or direction 1 in
                // a left-to-right one. SWIPE_DIRECTION_ANY matches neither case, so the view moves
                // right.
                if (!(i == 0 && is_layout_rtl) && (i != 1 || is_layout_rtl)) {
                    on_left = false;
                } else {
                    on_left = true;
                }
                // Example: a 300 px wide view is shifted by +300 px, just past its right edge, and
                // made fully transparent before the listener is told of the dismissal.
                int outsideEdge = on_left ? -view.getWidth() : view.getWidth();
                view.offsetLeftAndRight(outsideEdge);
                view.setAlpha(0.0f);
                if (swipeDismissBehavior.getListener() != null) {
                    swipeDismissBehavior.getListener().onDismiss(view);
                }
                return true;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Every branch returns the incoming insets unchanged, so nothing is consumed here; each
        // branch only adjusts the target's draw flag, listeners or layout.
        boolean z = false;
        boolean z2 = false;
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                CoordinatorLayout token = (CoordinatorLayout) obj;
                // Insets equal to the layout's last recorded ones skip the whole branch, so
                // repeated identical dispatches cause no relayout.
                if (!Objects.equals(token.getLastWindowInsets(), insets)) {
                    if (insets.getSystemWindowInsetTop() > 0) {
                        z2 = true;
                    }
                    // Drawing stays on when the top inset is positive or a background is set, and is skipped
                    // otherwise.
                    if (z2 || token.getBackground() != null) {
                        z = true;
                    }
                    token.setWillNotDraw(!z);
                    WindowInsetsCompat x0 = insets;
                    if (!x0.isConsumed()) {
                        int childCount = token.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = token.getChildAt(i);
                            if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null
                                    && x0.isConsumed()) {
                                break;
                            }
                        }
                    }
                    token.requestLayout();
                    break;
                }
                break;
            case 5:
                AppBarLayout token2 = (AppBarLayout) obj;
                WindowInsetsCompat systemInsets = null;
                // Insets are kept only while the bar fits system windows, null otherwise.
                if (token2.getFitsSystemWindows()) {
                    systemInsets = insets;
                }
                // Drawing is skipped when there is no status-bar foreground or no positive top inset.
                if (token2.getStatusBarForeground() == null || (systemInsets == null ? 0 : systemInsets.getSystemWindowInsetTop()) <= 0) {
                    z = true;
                }
                // Example: with a status-bar foreground, fitsSystemWindows on and a top inset of
                // 24, z stays false and drawing stays on. Turning fitsSystemWindows off makes the
                // inset count as 0, so drawing is switched off.
                token2.setWillNotDraw(z);
                token2.requestLayout();
                break;
            default:
                // Each insets change replaces the bottom-sheet callback. The previous k_2 is
                // removed first so that only one callback, built from the latest insets, stays
                // registered. The new one receives the window through e() before it is added.
                l_2 token3 = (l_2) obj;
                k_2 previousListener = token3.n;
                if (previousListener != null) {
                    token3.g.removeBottomSheetCallback(previousListener);
                }
                token3.n = new k_2(token3.j, insets);
                token3.n.e(token3.getWindow());
                BottomSheetBehavior behavior = token3.g;
                k_2 bottomInsetsListener = token3.n;
                behavior.addBottomSheetCallback(bottomInsetsListener);
                break;
        }
        return insets;
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch. The kind 4 constructor
     * creates it with count 1, so whichever comes first releases the waiter.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onActivityResult(Object result) {
        // Splits the permission map into parallel name and grant arrays, with true becoming 0 and
        // false becoming -1. For example, a map with one granted and one denied entry gives {0,
        // -1} in the map's iteration order.
        Map<String, Boolean> result2 = (Map) result;
        String[] permissions = (String[]) result2.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(result2.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        K_2 fragmentManager = (K_2) this.target;
        // pollFirst removes the oldest pending request, so each result consumes one queued entry.
        // An empty queue only logs a warning.
        G_2 pendingRequest = (G_2) fragmentManager.F.pollFirst();
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        z_2 fragmentStore = fragmentManager.c;
        String who = pendingRequest.b;
        // A request whose fragment id is no longer known only triggers a warning.
        if (fragmentStore.e(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem menuProvider) {
        // Clears every pending callback on the handler, since a null token matches all of them. It
        // then finds the hovered menu's position in the list i. If the menu is found, a runnable
        // is posted 200 ms later with the menu as token so that onItemHoverExit for the same menu
        // can cancel it. The runnable also receives the entry after the match, or null when the
        // match is last.
        g_2 token = (g_2) this.target;
        token.g.removeCallbacksAndMessages((Object) null);
        int i = -1;
        Iterator it = token.i.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (menu == ((l.f_2) it.next()).b) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        // A menu not found in the list leaves i at -1, so nothing is posted, although earlier
        // callbacks were already cleared.
        if (i != -1) {
            l.f_2 nextItem = null;
            int nextIndex = i + 1;
            if (nextIndex < token.i.size()) {
                nextItem = (l.f_2) token.i.get(nextIndex);
            }
            l.e_2 unprepareRunnable = new l.e_2(this, nextItem, menuProvider, menu);
            // Uses uptime rather than wall-clock time because postAtTime schedules against the
            // uptime clock.
            long postAtTime = SystemClock.uptimeMillis() + 200;
            token.g.postAtTime(unprepareRunnable, menu, postAtTime);
        }
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // Logs the same fixed message for every diagnostic, ignoring code and data.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    public void hideKeyboard() {
        // Treats target as the focused view; a null target does nothing. The keyboard is hidden
        // using that view's window token with no flags.
        View currentFocus = (View) this.target;
        if (currentFocus != null) {
            ((InputMethodManager) currentFocus.getContext().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 4 gets a latch of count 1, so the first of the task callbacks releases any waiter. Kind
     * 19 gets a ConcurrentHashMap with initial capacity 16. Any other kind gets a HashSet, which
     * VersionSetInfo locks on and reads.
     */
    public MultiCallback(int kind2) {
        this.kind = kind2;
        switch (kind2) {
            case 4:
                this.target = new CountDownLatch(1);
                return;
            case 19:
                this.target = new ConcurrentHashMap(16);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Kind 3 keeps the app-id SharedPreferences as target and clears them when the marker file in
     * the no-backup directory is missing. That directory is excluded from backups, so after a
     * restore the marker is absent, and non-empty preferences are treated as restored data and
     * wiped. The marker is created before clearing, so the wipe happens only when this call
     * created it. An IOException is logged only when debug logging is enabled for the tag.
     */
    public MultiCallback(Context context) {
        Context context2 = context;
        this.kind = 3;
        this.target = context2.getSharedPreferences("com.google.android.gms.appid", 0);
        File appIdFile = new File(context2.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        if (!appIdFile.exists()) {
            try {
                if (appIdFile.createNewFile()) {
                    boolean empty;
                    // Reading and clearing both lock on this instance, so they cannot interleave
                    // with other synchronized code on the same object.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            ((SharedPreferences) this.target).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                IOException e2 = e;
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e2.getMessage());
                }
            }
        }
    }

    /**
     * Kind 10 stores an EmojiTextViewHelper built around the given text view as target.
     */
    public MultiCallback(TextView textView) {
        TextView token = textView;
        this.kind = 10;
        this.target = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(token);
    }
}
