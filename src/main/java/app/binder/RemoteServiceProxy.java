/*
 * Holds an IBinder as a RemoteService, and asBinder hands back exactly the binder passed to the
 * constructor.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy implements RemoteService, IInterface {
    public final IBinder remote;

    @Override
    public final IBinder asBinder(){
        return remote;
    }

    public RemoteServiceProxy(IBinder remote){
        this.remote = remote;
    }
}
