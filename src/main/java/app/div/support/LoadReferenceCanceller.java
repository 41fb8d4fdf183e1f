/*
 * Cancels a load by calling one of two static hooks, picked by the id fixed at construction.
 */
package app.div.support;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

public final class LoadReferenceCanceller implements LoadReference {
    
    public final int id;
    
    public LoadReferenceCanceller(int id) {
        this.id = id;
    }
    
    @Override
    public final void cancel() {
        switch (this.id) {
            case 0:
                DivRequestExecutor$Companion$STUB$1.a();
                return;
            // Every id except 0, negatives included, routes to SvgDivImageLoader.c().
            default:
                SvgDivImageLoader.c();
                return;
        }
    }
}
