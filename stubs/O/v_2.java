// Stand-in for androidx.core's OnApplyWindowInsetsListener under its R8 name, its method called d.
package O;

import android.view.View;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface v_2 extends OnApplyWindowInsetsListener {
    WindowInsetsCompat d(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return d(view, insets);
    }
}
