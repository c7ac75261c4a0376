/*
 * Adapts a BaseAdManager to AdapterProvider by forwarding each createAdapter request to it
 * unchanged and returning its result.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AdapterFactoryWrapper implements AdapterProvider {
    public final BaseAdManager factory;

    public AdapterFactoryWrapper(BaseAdManager baseAdManager) {
        this.factory = baseAdManager;
    }

    @Override
    public @NonNull
    AdapterProvider.Adapter createAdapter(AdRequest2 adRequest) {
        return this.factory.createAdapter(adRequest);
    }
}
