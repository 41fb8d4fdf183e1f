// Stand-in for CascadingMenuPopup's hover runnable: closes the next menu, then opens the item's submenu.
package l;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public class e_2 implements Runnable {
    private final f_2 next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public e_2(Object owner, f_2 next, MenuItem item, MenuBuilder menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, Menu.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
