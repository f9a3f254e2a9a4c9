/*
 * Client proxy for a remote native ad view delegate. Each method writes its arguments into a
 * request and sends it under a fixed code. Only getAsset waits for a reply and returns the asset
 * binder as a RemoteObject; the others go through transactAndRecycle and return nothing.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public final class NativeAdViewDelegateProxy extends BaseProxy implements INativeAdViewDelegate
{
    public NativeAdViewDelegateProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 0);
    }

    @Override
    public RemoteObject getAsset(String name) throws RemoteException
    {
        Parcel data = obtainRequest();
        data.writeString(name);
        Parcel reply = transactForReply(data, 2);
        RemoteObject asset = RemoteObjectWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return asset;
    }

    @Override
    public void registerView(RemoteObjectWrapper view) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, view);
        transactAndRecycle(data, 6);
    }

    @Override
    public void destroy() {
        Parcel data = obtainRequest();
        // A null interface is still written so that code 8 carries the one binder slot the stub
        // reads for it.
        ParcelHelper.writeInterface(data, null);
        transactAndRecycle(data, 8);
    }

    @Override
    public void unregisterView(RemoteObjectWrapper view) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, view);
        transactAndRecycle(data, 9);
    }

    @Override
    public void setViewLayout(RemoteObjectWrapper view, int id) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, view);
        // The view goes before the id, matching the stub's code 5, which reads a binder and then
        // an int.
        data.writeInt(id);
        transactAndRecycle(data, 5);
    }

    @Override
    public void registerClickCallback(RemoteObjectWrapper view, String name) {
        Parcel data = obtainRequest();
        // Here the name comes before the view, the reverse of the other methods, and the stub's
        // code 1 likewise reads a string first.
        data.writeString(name);
        ParcelHelper.writeInterface(data, view);
        transactAndRecycle(data, 1);
    }

    @Override
    public void detachView(RemoteObjectWrapper view) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, view);
        transactAndRecycle(data, 7);
    }

    @Override
    public void setImageAsset(RemoteObject image) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, image);
        transactAndRecycle(data, 3);
    }
}
