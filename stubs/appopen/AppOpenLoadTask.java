package appopen;

import android.content.Context;

import ads.client.AppOpenAdLoader;
import request.AdRequest;

/**
 * Stand-in for the Mobile Ads SDK's background app-open load (the SDK is absent here): runs the
 * same load as the synchronous path, off the main thread.
 */
public final class AppOpenLoadTask implements Runnable
{
    private final Context context;
    private final String adUnitId;
    private final AdRequest params;
    private final AppOpenAdLoadCallback callback;

    public AppOpenLoadTask(Context context, String adUnitId, AdRequest params, AppOpenAdLoadCallback callback)
    {
        this.context = context;
        this.adUnitId = adUnitId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        new AppOpenAdLoader(context, adUnitId, params.request, 1, callback).load();
    }
}
