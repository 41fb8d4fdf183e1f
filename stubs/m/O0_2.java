// Stand-in for appcompat's MenuItemHoverListener under its R8 name: g on hover enter, a on exit.
package m;

import l.m_2;
import l.o_2;

public interface O0_2 {
    void a(m_2 menu, o_2 item);

    void g(m_2 menu, o_2 item);
}
