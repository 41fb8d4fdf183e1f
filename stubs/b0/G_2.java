// Stand-in for FragmentManager's package-private LaunchedFragmentInfo: b is the requesting fragment's "who".
package b0;

public class G_2 {
    public final String b;

    public G_2(String who) {
        this.b = who;
    }
}
