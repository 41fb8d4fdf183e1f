// Stand-in for the gms tasks OnCanceledListener under its R8 name, its method called e.
package K1;

import com.google.android.gms.tasks.OnCanceledListener;

public interface c_2 extends OnCanceledListener {
    void e();

    @Override
    default void onCanceled() {
        e();
    }
}
