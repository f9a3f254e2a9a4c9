/*
 * Immutable three-part version number. It compares, hashes and prints by major, minor and micro,
 * and writes the three values to a parcel as fields 1, 2 and 3 inside a header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import creators.ParcelCreator;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class Version extends BaseParcelable {
    public static final Parcelable.Creator<Version> CREATOR = new ParcelCreator(21);
    public final int major;
    public final int micro;
    public final int minor;

    public Version(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is already false for null, so that test alone would reject a null argument.
        if (obj == null || !(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        return this.micro == version.micro && this.minor == version.minor && this.major == version.major;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new int[]{this.major, this.minor, this.micro});
    }

    @Override
    public final String toString() {
        // Prints in major, minor, micro order, so Version(1, 2, 3) gives "1.2.3".
        return this.major + "." + this.minor + "." + this.micro;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the value beginHeader returns, so the three fields must be written
        // between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.major);
        ParcelWriter.writeInt(parcel, 2, this.minor);
        ParcelWriter.writeInt(parcel, 3, this.micro);
        ParcelWriter.finishHeader(parcel, header);
    }
}
