/*
 * Marker binder interface for app-open load callbacks, implemented by AppOpenAdLoadCallbackStub.
 */
package ads.client;

import android.os.IInterface;

public interface IAppOpenAdLoadCallback extends IInterface
{
}
