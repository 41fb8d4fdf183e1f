// Stand-in for BottomSheetDialog's private parts: g its behavior, j its sheet, n its edge-to-edge callback.
package R1;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class l_2 extends Dialog {
    public BottomSheetBehavior<FrameLayout> g;
    public FrameLayout j;
    public k_2 n;

    public l_2(Context context) {
        super(context);
    }
}
