// Stand-in for the gms tasks OnSuccessListener under its R8 name.
package K1;

import com.google.android.gms.tasks.OnSuccessListener;

public interface f_2 extends OnSuccessListener<Object> {
}
