/*
 * Closes by delegating to the static Disposable.J(), holding no state of its own.
 */
package app.div.support;

import com.yandex.div.core.Disposable;

public final class DisposableStub implements com.yandex.div.core.Disposable {
    @Override
    public final void close() {
        Disposable.J();
    }
}
