/*
 * Supplies one of three DivKit objects on demand, the choice fixed by the id given at construction
 * and applied on every get() call.
 */
package app.div.support;

import com.yandex.div.core.DivKitConfiguration;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

import inject.Provider;

public final class ConfigProvider implements Provider {
    
    public final int id;
    
    public ConfigProvider(int id) {
        this.id = id;
    }
    
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return DivKitConfiguration.Builder.a();
            case 1:
                return DivKitConfiguration.Builder.b();
            // Any id other than 0 or 1, negatives included, falls through to the histograms
            // module.
            default:
                return DivKitHistogramsModule.b();
        }
    }
}
