/*
 * Holds an enabled flag and a binder and writes them to a Parcel as fields 1 and 2, between
 * beginHeader and finishHeader.
 */
package app.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import writer.ParcelWriter;

/**
 * Parcelable object containing a boolean and an IBinder object.
 */
public final class ParcelableBoolBinder extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableBoolBinder> CREATOR = new creators.ParcelCreator(14);
    public final boolean enabled;
    public final IBinder binder;

    public ParcelableBoolBinder(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    /**
     * Writes the content of this object into a Parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The offset returned by beginHeader is kept so that finishHeader closes the same block
        // after both fields are written.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBoolean(dest, 1, this.enabled);
        ParcelWriter.writeBinder(dest, 2, this.binder);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
