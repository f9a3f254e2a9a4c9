/*
 * Binder client proxy for the remote app-open ad, used by AppOpenAd.show.
 */
package ads.client;

import android.os.IBinder;

public final class AppOpenAdProxy extends BaseProxy
{
    public AppOpenAdProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", 0);
    }
}
