/*
 * Renders the launcher screen without a device and writes it out both as a picture and as a text
 * tree.
 */
package tj.yoqub.enuz_dorbeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app's launcher activity as Android would, after the
 * manifest's content providers that Robolectric does not run itself, and leaves what it shows in
 * target/start: screen.png and views.txt (the view tree).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // Both providers are registered under the manifest's authorities (package name plus
        // suffix) and set up before any activity, as on a device.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The launcher class comes from the package manager's launch intent, so whatever the
        // manifest marks as launcher is started. getLaunchIntentForPackage returns null when there
        // is none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted to the main looper during setup, so the tree is complete before it
        // is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080x1920, so both the drawing and
        // the positions in views.txt have fixed sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode, draw fills the bitmap with real pixels.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // The result is ignored: an existing directory is fine, and a failure shows up when the
        // files are opened.
        dir.mkdirs();
        // Try-with-resources closes both files even when writing fails. views.txt is UTF-8 so
        // Cyrillic text survives.
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"));
             PrintWriter views = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            dump(root, "", views);
        }
        System.out.println("started " + launcher.getName() + ": target/start/screen.png, target/start/views.txt");
    }

    /**
     * Writes the tree depth-first, one line per view, indented two spaces per level. A view that
     * is not VISIBLE is skipped along with its whole subtree.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only ids with a non-zero package byte are looked up. Ids from generateViewId have a zero
        // top byte and no resource name, and getResourceEntryName would throw for them.
        String id = view.getId() != View.NO_ID && (view.getId() & 0xff000000) != 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Example line: a TextView with id title at x 0, y 63, 1080 wide and 147 high prints as
        // TextView #title "…" [0,63 1080x147].
        out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
