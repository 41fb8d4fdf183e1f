// Stand-in for appcompat's package-private CascadingMenuPopup.CascadingMenuInfo: b is its menu.
package l;

public class f_2 {
    public final m_2 b;

    public f_2(m_2 menu) {
        this.b = menu;
    }
}
