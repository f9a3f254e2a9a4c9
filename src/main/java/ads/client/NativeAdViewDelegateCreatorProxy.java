/*
 * Client proxy for the factory that creates native ad view delegates. newNativeAdViewDelegate
 * writes the three wrapped objects in order, followed by a fixed int, and sends code 1. It returns
 * the raw binder from the reply for the caller to wrap.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RemoteObjectWrapper;

public final class NativeAdViewDelegateCreatorProxy extends BaseProxy implements AdInterface
{
    public NativeAdViewDelegateCreatorProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }

    public IBinder newNativeAdViewDelegate(RemoteObjectWrapper context, RemoteObjectWrapper adView, RemoteObjectWrapper overlayFrame) throws RemoteException
    {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, context);
        ParcelHelper.writeInterface(data, adView);
        ParcelHelper.writeInterface(data, overlayFrame);
        data.writeInt(241806000);
        Parcel reply = transactForReply(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
