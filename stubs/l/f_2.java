// Stand-in for appcompat's package-private CascadingMenuPopup.CascadingMenuInfo: b is its menu.
package l;

import androidx.appcompat.view.menu.MenuBuilder;

public class f_2 {
    public final MenuBuilder b;

    public f_2(MenuBuilder menu) {
        this.b = menu;
    }
}
