package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads SDK's binder stub base (the SDK is absent here): receives calls for
 * one interface descriptor and hands them to dispatchTransaction.
 */
public abstract class BaseStub extends Binder implements IInterface
{
    protected BaseStub(String descriptor)
    {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    /** Handles one call; false when the code is unknown. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes above the user range (interface queries, dumps) are Binder's own.
        if (code > IBinder.LAST_CALL_TRANSACTION)
        {
            if (super.onTransact(code, data, reply, flags)) return true;
        }
        else
        {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }
}
