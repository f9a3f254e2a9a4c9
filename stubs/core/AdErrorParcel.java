package core;

import android.os.Parcel;
import android.os.Parcelable;

import errors.AdError;
import ads.loader.AdLoadFailure;

/**
 * Stand-in for the Mobile Ads SDK's AdErrorParcel (the SDK is absent here): an ad error as it
 * crosses a binder call.
 */
public final class AdErrorParcel implements Parcelable
{
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>()
    {
        @Override
        public AdErrorParcel createFromParcel(Parcel in)
        {
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size)
        {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain)
    {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdLoadFailure toLoadAdError()
    {
        return new AdLoadFailure(code, message, domain, null, null);
    }

    public AdError toAdError()
    {
        return new AdError(code, message, domain);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Writes plain values in this order, which createFromParcel reads back. The SDK's own
        // error parcel uses SafeParcelable field headers instead.
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
