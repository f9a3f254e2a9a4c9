/*
 * Receiving side of the initialization callback. Transaction code 1 is unpacked into a list of
 * adapter status parcels and handed to onInitializationComplete, and any other code returns false.
 */
package ads.client;

import android.os.Parcel;

import java.util.ArrayList;

import core.InitializationCallback;

public abstract class InitializationCallbackStub extends BaseStub implements IInitializationCallback
{
    public InitializationCallbackStub()
    {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        if (code == 1)
        {
            // Entries are read back as AdapterStatusParcel items.
            ArrayList list = data.createTypedArrayList(AdapterStatusParcel.CREATOR);
            // The list must be fully read before the callback runs and before the reply is
            // written.
            ParcelHelper.checkConsumed(data);

            ((InitializationCallback) this).onInitializationComplete(list);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
