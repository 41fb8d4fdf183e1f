// Stand-in for ProfileInstaller.DiagnosticsCallback under its R8 name: results go to b, diagnostics to h.
package i0;

import androidx.profileinstaller.ProfileInstaller;
import java.io.Serializable;

public interface c_2 extends ProfileInstaller.DiagnosticsCallback {
    void b(int code, Serializable data);

    void h();

    @Override
    default void onResultReceived(int code, Object data) {
        b(code, (Serializable) data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        h();
    }
}
