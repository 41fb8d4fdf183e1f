// Stand-in for appcompat's MenuItemImpl under its R8 name.
package l;

import android.view.MenuItem;

public interface o_2 extends MenuItem {
}
