package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RemoteObjectWrapper;

/**
 * Binder proxy creating native ad view delegates.
 */
public final class NativeAdViewDelegateCreatorProxy extends BaseProxy implements AdInterface
{
    public NativeAdViewDelegateCreatorProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }

    public IBinder newNativeAdViewDelegate(RemoteObjectWrapper impThrottleUtil, RemoteObjectWrapper impThrottleUtil1, RemoteObjectWrapper impThrottleUtil2) throws RemoteException
    {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, impThrottleUtil);
        ParcelHelper.writeInterface(data, impThrottleUtil1);
        ParcelHelper.writeInterface(data, impThrottleUtil2);
        // A fixed client version int follows the three wrapped objects; the receiver expects this
        // order.
        data.writeInt(241806000);
        Parcel reply = transactForReply(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
