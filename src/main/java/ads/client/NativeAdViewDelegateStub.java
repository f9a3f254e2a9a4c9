/*
 * Receiving side of the native ad view delegate. dispatchTransaction reads each code's arguments
 * in the order the proxy writes them and checks that the request was fully read. It then replies
 * with no exception, and unknown codes return false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.RemoteObjectWrapper;

public abstract class NativeAdViewDelegateStub extends BaseStub implements INativeAdViewDelegate
{
    public NativeAdViewDelegateStub()
    {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        switch (code)
        {
            case 1:
                // Code 1 reads its name string, then falls through to the single binder read it
                // shares with codes 3, 6 and 7.
                data.readString();

            case 3:
            case 6:
            case 7:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelHelper.checkConsumed(data);
                break;

            // Code 2 returns early because its reply must carry writeNoException followed by a
            // null interface as the asset.
            case 2:
                data.readString();
                ParcelHelper.checkConsumed(data);
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, null);
                return true;

            case 4:
                // Code 4 carries no arguments and gets only the standard reply.
                break;

            case 5:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                data.readInt();
                ParcelHelper.checkConsumed(data);
                break;

            case 8:
                IBinder binder = data.readStrongBinder();
                MediaContentProxyBase mediaContent = null;
                // For code 8, a null binder ends the read at once. Otherwise the binder is checked
                // for a local media-content object.
                if (binder == null)
                {
                    ParcelHelper.checkConsumed(data);
                    break;
                }

                IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                if (iface instanceof MediaContentProxyBase) mediaContent = (MediaContentProxyBase) iface;

                ParcelHelper.checkConsumed(data);
                break;

            // The cast in code 9 requires this stub to be a NativeAdViewDelegateImpl, or a
            // ClassCastException is thrown.
            case 9:
                RemoteObjectWrapper.fromBinder(data.readStrongBinder());
                ParcelHelper.checkConsumed(data);
                // waits for any call that holds the delegate's lock
                synchronized ((core.NativeAdViewDelegateImpl) this)
                {
                }
                break;

            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }


    public static final int DEFAULT_FLAGS = 0;
}
