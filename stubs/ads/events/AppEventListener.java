package ads.events;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's app event listener binder interface (the ad SDK is absent
 * here).
 */
public interface AppEventListener extends IInterface {
}
