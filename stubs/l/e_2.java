// Stand-in for CascadingMenuPopup's hover runnable: closes the next menu, then opens the item's submenu.
package l;

import android.view.Menu;

public class e_2 implements Runnable {
    private final f_2 next;
    private final o_2 item;
    private final m_2 menu;

    public e_2(Object owner, f_2 next, o_2 item, m_2 menu) {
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
