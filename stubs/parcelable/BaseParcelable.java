package parcelable;

import android.os.Parcelable;

/**
 * Stand-in for Google Play services' AbstractSafeParcelable (Play services is absent here): the
 * base of the SDK copies' parcelables, which write themselves with {@link writer.ParcelWriter}.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
