/*
 * Holds one mediation adapter's class name, initialized flag, latency and description as final
 * fields and writes them into a Parcel. CREATOR is the Parcelable factory Android uses to rebuild
 * it.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

/**
 * Parcelable status of one mediation adapter, sent as a typed list in the initialization callback.
 */
public final class AdapterStatusParcel extends BaseParcelable
{
    public static final Parcelable.Creator<AdapterStatusParcel> CREATOR = new ParcelCreator(18);

    public final String adapterClassName;
    public final boolean isInitialized;
    public final int latency;
    public final String description;

    /**
     * Parameter order (latency, class name, description, flag) differs from the field and write
     * order, so callers must follow this signature.
     */
    public AdapterStatusParcel(int latency, String adapterClassName, String description, boolean isInitialized)
    {
        this.adapterClassName = adapterClassName;
        this.isInitialized = isInitialized;
        this.latency = latency;
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The four fields are written with ids 1 to 4 between beginHeader and finishHeader, and
        // the position beginHeader returns is handed back to finishHeader to close the block.
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, adapterClassName);
        ParcelWriter.writeBoolean(parcel, 2, isInitialized);
        ParcelWriter.writeInt(parcel, 3, latency);
        ParcelWriter.writeString(parcel, 4, description);
        ParcelWriter.finishHeader(parcel, pos);
    }
}
