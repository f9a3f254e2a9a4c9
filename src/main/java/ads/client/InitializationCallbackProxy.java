/*
 * Client proxy that sends initialization completion to a remote callback. It writes the list as a
 * typed list and sends it as transaction code 1, recycling the request afterwards.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class InitializationCallbackProxy extends BaseProxy implements IInitializationCallback
{
    public InitializationCallbackProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
    }

    @Override
    public void onInitializationComplete(List list)
    {
        Parcel data = obtainRequest();
        data.writeTypedList(list);
        transactAndRecycle(data, 1);
    }
}
