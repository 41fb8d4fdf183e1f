// Stand-in for two package-private library classes R8 merged under one name: ViewPager2's
// PageAwareAccessibilityProvider (d: its pager) and fragment's FragmentStore (e: a fragment by its "who").
package H2;

import java.util.HashMap;
import java.util.Map;

public class z_2 {
    public Object d;
    public final Map<String, Object> fragments = new HashMap<>();

    public Object e(String who) {
        return fragments.get(who);
    }
}
