/*
 * Binder client proxy for the remote rewarded callback, adding no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class RewardedCallbackProxy extends BaseProxy
{
    public RewardedCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }
}
