// Stand-in for BottomSheetDialog's package-private EdgeToEdgeCallback: pads the sheet below the status bar.
package R1;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class k_2 extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final int insetTop;

    public k_2(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insetTop = insets.getSystemWindowInsetTop();
    }

    /** Attached to the dialog's window: pads the sheet for where it stands now. */
    public void e(Window window) {
        pad();
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        pad();
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        pad();
    }

    private void pad() {
        int top = sheet.getTop() < insetTop ? insetTop - sheet.getTop() : 0;
        sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
