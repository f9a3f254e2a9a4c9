package ads.client;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Mobile Ads SDK's parcel helper (the SDK is absent here): writes binders and
 * reads optional parcelables in the SDK's wire layout (an int flag before a parcelable).
 */
public final class ParcelHelper
{
    public static ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    private ParcelHelper()
    {
    }

    public static void writeInterface(Parcel parcel, IInterface iface)
    {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value)
    {
        if (value == null)
        {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator)
    {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator)
    {
        return readParcelable(parcel, creator);
    }

    /** Throws when a call left unread data behind. */
    public static void checkConsumed(Parcel parcel)
    {
        int left = parcel.dataAvail();
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }

    public static void enforceNoDataAvail(Parcel parcel)
    {
        checkConsumed(parcel);
    }
}
