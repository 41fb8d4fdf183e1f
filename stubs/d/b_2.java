// Stand-in for androidx.activity's ActivityResultCallback under its R8 name, its method called f.
package d;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void f(Object result);

    @Override
    default void onActivityResult(Object result) {
        f(result);
    }
}
