package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import util.Logger;

/**
 * Stand-in for the Mobile Ads SDK's binder proxy base (the SDK is absent here): sends calls to a
 * remote binder under one interface descriptor.
 */
public abstract class BaseProxy implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor, int unused)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    /** A request parcel that already carries the interface token. */
    public final Parcel obtainRequest()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a call and waits for its reply; the caller reads and recycles the reply. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
        return reply;
    }

    /** Sends a call whose reply carries nothing but the exception status; a dead binder is thrown to the caller. */
    public final void transact(Parcel data, int code) throws RemoteException
    {
        transactForReply(data, code).recycle();
    }

    /** Sends a call whose reply carries nothing but the exception status; a dead binder is logged. */
    public final void transactAndRecycle(Parcel data, int code)
    {
        try
        {
            transact(data, code);
        }
        catch (RemoteException e)
        {
            Logger.warn(e);
        }
    }
}
