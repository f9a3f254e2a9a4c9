package writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for Google Play services' SafeParcelWriter (Play services is absent here). Each field is
 * written as a header int (size in the high 16 bits, field id in the low 16 bits, or 0xFFFF and a
 * separate size int) followed by its value; {@link creators.ParcelCreator} reads the same layout.
 * Null values are left out.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object (or a variable-size field) with the given id; returns its start position. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the object or field begun at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishHeader(parcel, start);
    }
}
