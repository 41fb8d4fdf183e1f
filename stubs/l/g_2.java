// Stand-in for appcompat's package-private CascadingMenuPopup: g its submenu hover handler, i its showing menus.
package l;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<f_2> i = new ArrayList<>();
}
