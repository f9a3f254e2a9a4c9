/*
 * Binder client proxy for the remote interstitial callback, adding no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class RtbInterstitialCallbackProxy extends BaseProxy
{
    public RtbInterstitialCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }
}
