// Stand-in for Material's package-private clear-text end-icon delegate (R8 name j2.d_2): i its field, q its icon refresh.
package j2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
