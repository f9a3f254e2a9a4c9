/*
 * Parcelable that pairs a name with a Bundle of extras for a binder call. writeToParcel writes the
 * name under tag 1 and the bundle under tag 2 inside a header block. CREATOR is the
 * Parcelable.Creator used to read it back.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class ExtrasParcel extends BaseParcelable
{
    public static final Parcelable.Creator<ExtrasParcel> CREATOR = new ParcelCreator(19);

    public final String name;
    public final Bundle extras;

    public ExtrasParcel(String name, Bundle extras)
    {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeBundle(parcel, 2, extras);
        ParcelWriter.finishHeader(parcel, pos);
    }
}
