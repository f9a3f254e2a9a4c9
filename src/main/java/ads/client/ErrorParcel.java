package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

/**
 * Parcelable describing one error entry, sent as a typed list in the initialization callback.
 */
public final class ErrorParcel extends BaseParcelable
{
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new ParcelCreator(18);

    public final String name;
    public final boolean flag;
    public final int code;
    public final String message;

    public ErrorParcel(int code, String name, String message, boolean flag)
    {
        this.name = name;
        this.flag = flag;
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Fields are written by numbered id, so id order, not field order, defines the wire
        // format.
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeBoolean(parcel, 2, flag);
        ParcelWriter.writeInt(parcel, 3, code);
        ParcelWriter.writeString(parcel, 4, message);
        ParcelWriter.finishHeader(parcel, pos);
    }
}
