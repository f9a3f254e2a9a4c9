/*
 * Carries an ad size (width, height and a label) plus a version number across a binder call as a
 * Parcelable. writeToParcel writes each field under its own numbered tag inside a header block,
 * putting the version under tag 1000. CREATOR is the Parcelable.Creator used to read the object
 * back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class AdSizeParcel extends BaseParcelable
{
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new ParcelCreator(20);

    public final int version;
    public final int width;
    public final String label;
    public final int height;

    public AdSizeParcel(int version, int width, int height, String label)
    {
        this.version = version;
        this.width = width;
        this.label = label;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The position returned here is passed to finishHeader after the last field, so every
        // field write must sit between the two calls.
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, width);
        ParcelWriter.writeString(parcel, 2, label);
        ParcelWriter.writeInt(parcel, 3, height);
        ParcelWriter.writeInt(parcel, 1000, version);
        ParcelWriter.finishHeader(parcel, pos);
    }
}
