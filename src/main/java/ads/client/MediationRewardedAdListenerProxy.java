/*
 * Binder client proxy for the mediation rewarded video ad listener, with no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class MediationRewardedAdListenerProxy extends BaseProxy implements IMediationRewardedVideoAdListener
{
    public MediationRewardedAdListenerProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener", 0);
    }
}
