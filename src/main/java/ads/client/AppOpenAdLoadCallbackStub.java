/*
 * Receives app-open load results from the remote side and forwards them to the app's
 * AppOpenAdLoadCallback. dispatchTransaction maps code 1 to a loaded ad and code 3 to a load
 * failure, and acknowledges code 2 without any callback. Unknown codes return false so the caller
 * can handle them.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import appopen.AppOpenAdLoadCallback;
import core.AdErrorParcel;

public final class AppOpenAdLoadCallbackStub extends BaseStub implements IAppOpenAdLoadCallback
{
    public final AppOpenAdLoadCallback callback;

    public AppOpenAdLoadCallbackStub(AppOpenAdLoadCallback callback, String adUnitId)
    {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        switch (code)
        {
            case 1:
            {
                AppOpenAdProxy proxy;
                IBinder binder = data.readStrongBinder();
                if (binder == null)
                    proxy = null;
                else
                {
                    // A binder from this process can return its proxy object locally. Otherwise a
                    // new proxy wraps the remote binder.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                    if (iface instanceof AppOpenAdProxy)
                        proxy = (AppOpenAdProxy) iface;
                    else
                        proxy = new AppOpenAdProxy(binder);
                }

                ParcelHelper.checkConsumed(data);
                // A null binder still produces an AppOpenAd, holding a null proxy, and a null
                // callback drops the event.
                if (callback != null) callback.onAdLoaded(new AppOpenAd(proxy));
                break;
            }

            case 2:
                // Code 2 carries one int and triggers no callback.
                data.readInt();
                ParcelHelper.checkConsumed(data);
                break;

            case 3:
            {
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.checkConsumed(data);
                if (callback != null) callback.onAdFailedToLoad(error.toLoadAdError());
                break;
            }

            default:
                return false;
        }

        // Each handled code ends by writing writeNoException into the reply before reporting the
        // code as handled.
        reply.writeNoException();
        return true;
    }
}
