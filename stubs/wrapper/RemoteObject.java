package wrapper;

import android.os.IInterface;

/**
 * Stand-in for the Mobile Ads SDK's IObjectWrapper (the SDK is absent here): an object passed
 * across a binder call.
 */
public interface RemoteObject extends IInterface
{
}
