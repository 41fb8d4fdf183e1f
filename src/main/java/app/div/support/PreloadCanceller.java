/*
 * Cancels a preload by calling the static PreloadReference.Companion.a(), keeping no state.
 */
package app.div.support;

import com.yandex.div.core.DivPreloader;

public final class PreloadCanceller implements DivPreloader.PreloadReference {
    @Override
    public final void cancel() {
        com.yandex.div.core.DivPreloader.PreloadReference.Companion.a();
    }
}
