package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's ObjectWrapper (the SDK is absent here): carries an object
 * across an in-process binder call.
 */
public final class RemoteObjectWrapper extends Binder implements RemoteObject
{
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object wrapped;

    public RemoteObjectWrapper(Object wrapped)
    {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    /** The wrapped object, or null when the handle came from another process. */
    public static Object unwrap(RemoteObject handle)
    {
        if (handle instanceof RemoteObjectWrapper) return ((RemoteObjectWrapper) handle).wrapped;
        if (handle != null && handle.asBinder() instanceof RemoteObjectWrapper) return ((RemoteObjectWrapper) handle.asBinder()).wrapped;
        return null;
    }

    public static RemoteObject fromBinder(IBinder binder)
    {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) return (RemoteObject) local;
        return new RemoteHandle(binder);
    }

    /** A handle for a wrapper that lives in another process. */
    private static final class RemoteHandle implements RemoteObject
    {
        private final IBinder binder;

        RemoteHandle(IBinder binder)
        {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder()
        {
            return binder;
        }
    }
}
