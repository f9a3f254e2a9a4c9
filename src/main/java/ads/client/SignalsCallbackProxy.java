/*
 * Binder client proxy for the remote signals callback, adding no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class SignalsCallbackProxy extends BaseProxy
{
    public SignalsCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback", 0);
    }
}
