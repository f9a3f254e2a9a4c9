/*
 * Binder client proxy for the remote banner callback; CallbackAdapter sends errors through it as
 * code 3.
 */
package ads.client;

import android.os.IBinder;

public final class RtbBannerCallbackProxy extends BaseProxy
{
    public RtbBannerCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
