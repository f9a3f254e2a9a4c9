package creators;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdSizeParcel;
import ads.client.AdapterStatusParcel;
import ads.client.ExtrasParcel;
import ads.client.Version;
import app.nativead.AppEventParcel;
import app.nativead.ParcelableBoolBinder;

/**
 * Stand-in for Google Play services' SafeParcelable creators (Play services is absent here):
 * reads back what {@link writer.ParcelWriter} wrote. The mode picks the class: 14
 * ParcelableBoolBinder, 15 AppEventParcel, 18 AdapterStatusParcel, 19 ExtrasParcel, 20
 * AdSizeParcel, 21 Version. Fields with unknown ids are skipped; each local is named after the
 * field id it holds.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int mode;

    public ParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            // Play services' reader throws its own parse exception, a RuntimeException, here. This
            // stub throws IllegalArgumentException instead.
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        // Unlike Play services' reader, this end is not checked against the parcel's data size.
        // Reading past it is not an error either, because the position is simply reset to it
        // afterwards.
        int end = parcel.dataPosition() + size;
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        int version = 0;
        String stringField1 = null;
        String stringField4 = null;
        Bundle bundle = null;
        IBinder binderField2 = null;
        IBinder binderField3 = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int id = fieldHeader & 0xFFFF;
            int fieldSize = readSize(parcel, fieldHeader);
            int fieldEnd = parcel.dataPosition() + fieldSize;
            boolean stringField = (mode == 18 && (id == 1 || id == 4)) || (mode == 19 && id == 1) || (mode == 20 && id == 2);
            if (stringField) {
                if (id == 4) {
                    stringField4 = parcel.readString();
                } else {
                    stringField1 = parcel.readString();
                }
            } else if (mode == 19 && id == 2) {
                bundle = parcel.readBundle(getClass().getClassLoader());
            } else if ((mode == 14 || mode == 15) && id == 2) {
                binderField2 = parcel.readStrongBinder();
            } else if (mode == 15 && id == 3) {
                binderField3 = parcel.readStrongBinder();
            } else if (id == 1000) {
                version = parcel.readInt();
            } else if (id >= 1 && id <= 3 && fieldSize == 4) {
                int value = parcel.readInt();
                if (id == 1) {
                    intField1 = value;
                } else if (id == 2) {
                    intField2 = value;
                } else {
                    intField3 = value;
                }
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        switch (mode) {
            case 14:
                return (T) new ParcelableBoolBinder(intField1 != 0, binderField2);
            case 15:
                return (T) new AppEventParcel(intField1 != 0, binderField2, binderField3);
            case 18:
                return (T) new AdapterStatusParcel(intField3, stringField1, stringField4, intField2 != 0);
            case 19:
                return (T) new ExtrasParcel(stringField1, bundle);
            case 20:
                return (T) new AdSizeParcel(version, intField1, intField3, stringField1);
            case 21:
                return (T) new Version(intField1, intField2, intField3);
            default:
                throw new IllegalStateException("Unknown parcel creator mode " + mode);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (mode) {
            case 14:
                return (T[]) new ParcelableBoolBinder[size];
            case 15:
                return (T[]) new AppEventParcel[size];
            case 18:
                return (T[]) new AdapterStatusParcel[size];
            case 19:
                return (T[]) new ExtrasParcel[size];
            case 20:
                return (T[]) new AdSizeParcel[size];
            case 21:
                return (T[]) new Version[size];
            default:
                throw new IllegalStateException("Unknown parcel creator mode " + mode);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
    }
}
