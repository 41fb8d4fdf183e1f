// Stand-in for Material's package-private password end-icon delegate (R8 name j2.t_2): f its text field, q its icon refresh.
package j2;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void q() {
    }
}
