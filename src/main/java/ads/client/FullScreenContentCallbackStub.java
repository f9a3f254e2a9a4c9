/*
 * Receives full-screen events for a shown app-open ad and forwards them to the settable callback
 * field. Codes 1 and 2 report shown and dismissed, code 3 carries an error parcel for a failed
 * show, and codes 4 and 5 are acknowledged without action. Other codes return false.
 */
package ads.client;

import android.os.Parcel;

import callbacks.FullScreenContentCallback;
import core.AdErrorParcel;

public final class FullScreenContentCallbackStub extends BaseStub
{
    public FullScreenContentCallback callback;

    public FullScreenContentCallbackStub()
    {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        // The field is read once so one event uses a single callback, and a null callback just
        // drops the event.
        FullScreenContentCallback current = callback;

        switch (code)
        {
            case 1:
                if (current != null) current.onShown();

                break;

            case 2:
                if (current != null) current.onDismissed();

                break;

            case 4:
            case 5:
                break;

            case 3:
            {
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.checkConsumed(data);
                if (current != null) current.onFailedToShow(error.toAdError());
                break;
            }

            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
