package core;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.BaseProxy;
import ads.client.IAppOpenAdLoadCallback;
import ads.loader.LoadCallbackAdapter;
import util.Logger;
import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

/**
 * The local host standing in for the ad service (no ad server exists): every load is answered on
 * the main thread with a blank ad, and showing one reports "shown", then "dismissed", to the
 * client's full-screen callback stub, through in-process binder calls as the service would make.
 */
public final class LocalAdManager implements AdManager
{
    private static final String APP_OPEN_AD = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd";
    private static final int SHOWN = 1;
    private static final int DISMISSED = 2;

    public final AdSizeConfig adSize;
    public final String adUnitId;
    public FormatOptionParcel formatOption;
    private IAppOpenAdLoadCallback loadCallback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LocalAdManager(AdSizeConfig adSize, String adUnitId)
    {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public void setFormatOption(FormatOptionParcel option)
    {
        formatOption = option;
    }

    @Override
    public void setLoadCallback(IAppOpenAdLoadCallback callback)
    {
        loadCallback = callback;
    }

    @Override
    public void loadAd(AdRequestParcel request)
    {
        final IAppOpenAdLoadCallback callback = loadCallback;
        if (callback == null) return;
        // Answer 1 (loaded) carries the ad's binder.
        main.post(() -> call(callback.asBinder(), 1, new BlankAppOpenAd()));
    }

    @Override
    public void requestAd(AdRequestParcel request, final LoadCallbackAdapter callback)
    {
        // Answer 1 (loaded): the client's interstitial is the ad.
        main.post(() -> call(callback.asBinder(), 1, null));
    }

    @Override
    public void showInterstitial(RemoteObject activity, IInterface fullScreenCallback)
    {
        showBlank(fullScreenCallback == null ? null : fullScreenCallback.asBinder());
    }

    /** The blank ad is shown at once and closed right after the show call returns. */
    private void showBlank(final IBinder fullScreenCallback)
    {
        if (fullScreenCallback == null) return;
        call(fullScreenCallback, SHOWN, null);
        main.post(() -> call(fullScreenCallback, DISMISSED, null));
    }

    /** One binder call to a client stub, under the stub's own interface token. */
    private static void call(IBinder target, int code, IBinder argument)
    {
        try
        {
            BaseProxy proxy = new BaseProxy(target, target.getInterfaceDescriptor(), 0) { };
            Parcel data = proxy.obtainRequest();
            if (argument != null) data.writeStrongBinder(argument);
            proxy.transactAndRecycle(data, code);
        }
        catch (RemoteException e)
        {
            Logger.warn(e);
        }
    }

    /** The loaded app-open ad as the service holds it: call 4 shows it over the given activity. */
    private final class BlankAppOpenAd extends Binder
    {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            if (code != 4) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(APP_OPEN_AD);
            RemoteObjectWrapper.fromBinder(data.readStrongBinder());
            IBinder callback = data.readStrongBinder();
            reply.writeNoException();
            showBlank(callback);
            return true;
        }
    }
}
