package ads.client;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's mediation rewarded video ad listener binder interface (the ad
 * SDK is absent here): a marker with no methods of its own.
 */
public interface IMediationRewardedVideoAdListener extends IInterface {
}
