/*
 * Forwards an ad error to a remote banner callback as an error parcel sent under transaction code
 * 3. The type fixed at construction selects the switch branch in onResult. A RemoteException from
 * the transaction is logged rather than passed to the caller.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import core.AdErrorParcel;
import util.Logger;

public final class CallbackAdapter implements mediation.AdErrorListener
{
    public final int type;
    public final RtbBannerCallbackProxy proxy;

    public CallbackAdapter(RtbBannerCallbackProxy proxy, int type)
    {
        this.type = type;
        this.proxy = proxy;
    }

    @Override
    public void onResult(errors.AdError result)
    {
        switch (type)
        {
            case 0:
                try
                {
                    // the binder calls declare no checked exception; this keeps the handler below valid
                    if (false) throw (RemoteException) null;
                    // The error is converted to its parcel form and written as the only payload of
                    // code 3.
                    AdErrorParcel parcel = result.toErrorParcel();
                    Parcel data = proxy.obtainRequest();
                    ParcelHelper.writeParcelable(data, parcel);
                    proxy.transactAndRecycle(data, 3);
                }
                catch (RemoteException e)
                {
                    // Logging here keeps a remote failure from reaching the code that reported the
                    // error.
                    Logger.error("", e);
                }

                break;

            default:
                try
                {
                    if (false) throw (RemoteException) null;
                    AdErrorParcel parcel = result.toErrorParcel();
                    Parcel data = proxy.obtainRequest();
                    ParcelHelper.writeParcelable(data, parcel);
                    proxy.transactAndRecycle(data, 3);
                }
                catch (RemoteException e)
                {
                    Logger.error("", e);
                }

                break;
        }
    }
}
