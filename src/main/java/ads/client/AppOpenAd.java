/*
 * Wraps a loaded app-open ad that sits behind a binder proxy, and starts loads of new ones. load
 * checks its arguments on the main thread, then either hands the work to a background executor or
 * runs an AppOpenAdLoader directly. show sends the activity and this object's full-screen callback
 * stub to the remote ad in one transaction.
 */
package ads.client;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import appopen.AppOpenAdLoadCallback;
import appopen.AppOpenLoadTask;
import checks.ThreadCheck;
import core.ClientSingletons;
import request.AdRequest;
import util.BackgroundExecutors;
import util.Logger;
import wrapper.RemoteObjectWrapper;

public final class AppOpenAd
{
    public final AppOpenAdProxy proxy;
    public final FullScreenContentCallbackStub fullScreenCallback;

    public AppOpenAd(AppOpenAdProxy proxy)
    {
        this.fullScreenCallback = new FullScreenContentCallbackStub();
        this.proxy = proxy;
    }

    public static void load(final Context context, final String adUnitId, final AdRequest requestParams, final AppOpenAdLoadCallback callback)
    {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (adUnitId == null) throw new NullPointerException("adUnitId cannot be null.");

        ThreadCheck.ensureMainThread("#008 Must be called on the main UI thread.");
        {
            // Flags are initialized here, before the branch below reads them.
            ClientFlags.initialize(context);
        }

        // Background loading needs both the local switch and the flag from the shared flag reader
        // to be true. Otherwise the loader runs on this main thread with load flag 1.
        if (((Boolean) ClientSwitches.BACKGROUND_LOADING.get()).booleanValue() && ((Boolean) ClientSingletons.INSTANCE.flagReader.get(ClientFlags.BACKGROUND_LOADING)).booleanValue())
            BackgroundExecutors.BACKGROUND.execute(new AppOpenLoadTask(context, adUnitId, requestParams, callback));
        else
            new AppOpenAdLoader(context, adUnitId, requestParams.request, 1, callback).load();
    }

    public final void show(Activity activity)
    {
        try
        {
            // the binder calls declare no checked exception; this keeps the handler below valid
            if (false) throw (RemoteException) null;
            RemoteObjectWrapper activityWrapper = new RemoteObjectWrapper(activity);
            Parcel data = proxy.obtainRequest();
            // The activity is written first and the callback stub second, and together they form
            // the whole payload of code 4.
            ParcelHelper.writeInterface(data, activityWrapper);
            ParcelHelper.writeInterface(data, fullScreenCallback);
            proxy.transactAndRecycle(data, 4);
        }

        catch (RemoteException e)
        {
            Logger.warn(e);
        }
    }
}
