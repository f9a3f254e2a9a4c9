/*
 * Client proxy for a remote native ad image. Each getter sends an empty request under its own code
 * (1 image, 2 URI, 3 scale, 4 width, 5 height). It reads one value from the reply and recycles the
 * reply before returning.
 */
package ads.client;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public final class NativeAdImageProxy extends BaseProxy implements INativeAdImage
{
    public NativeAdImageProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override
    public Uri getUri() throws RemoteException
    {
        Parcel reply = transactForReply(obtainRequest(), 2);
        Uri uri = (Uri) ParcelHelper.readParcelable(reply, Uri.CREATOR);
        // The value is taken out before recycle, because a recycled Parcel must not be read again.
        reply.recycle();
        return uri;
    }

    @Override
    public RemoteObject getImage() throws RemoteException
    {
        Parcel reply = transactForReply(obtainRequest(), 1);
        // The returned binder is turned back into a RemoteObject, which NativeAdImageHolder later
        // unwraps.
        RemoteObject image = RemoteObjectWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return image;
    }

    @Override
    public double getScale() throws RemoteException
    {
        Parcel reply = transactForReply(obtainRequest(), 3);
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public int getWidth() throws RemoteException
    {
        Parcel reply = transactForReply(obtainRequest(), 4);
        int width = reply.readInt();
        reply.recycle();
        return width;
    }

    @Override
    public int getHeight() throws RemoteException
    {
        Parcel reply = transactForReply(obtainRequest(), 5);
        int height = reply.readInt();
        reply.recycle();
        return height;
    }
}
