/*
 * Binder client proxy for the adapter initialization callback, adding no calls beyond its base
 * setup.
 */
package ads.client;

import android.os.IBinder;

public final class AdapterInitCallbackProxy extends BaseProxy implements IAdapterInitializationCallback
{
    public AdapterInitCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
