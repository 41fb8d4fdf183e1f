// Stand-in for androidx.core's AccessibilityViewCommand under its R8 name, its method called c.
package P;

import android.view.View;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface q_2 extends AccessibilityViewCommand {
    boolean c(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return c(view);
    }
}
