// Stand-in for Material's package-private dropdown end-icon delegate (R8 name j2.i): u shows the list, m its open flag, o the last up time.
package j2;

public class i {
    public boolean m;
    public long o;

    public void u() {
        m = !m;
    }
}
