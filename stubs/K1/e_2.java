// Stand-in for the gms tasks OnFailureListener under its R8 name, its method called i.
package K1;

import com.google.android.gms.tasks.OnFailureListener;

public interface e_2 extends OnFailureListener {
    void i(Exception e);

    @Override
    default void onFailure(Exception e) {
        i(e);
    }
}
