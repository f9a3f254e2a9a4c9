/*
 * Binder client proxy for the remote app-open callback, adding no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class RtbAppOpenCallbackProxy extends BaseProxy
{
    public RtbAppOpenCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback", 0);
    }
}
