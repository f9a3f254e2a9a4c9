/*
 * Binder client proxy for the remote native callback, adding no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class NativeCallbackProxy extends BaseProxy
{
    public NativeCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }
}
