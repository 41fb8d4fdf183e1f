// Stand-in for FragmentManager's package-private parts: F its launched-for-result queue, c its fragment store.
package b0;

import H2.z_2;
import java.util.ArrayDeque;

public class K_2 {
    public final ArrayDeque<G_2> F = new ArrayDeque<>();
    public final z_2 c = new z_2();
}
