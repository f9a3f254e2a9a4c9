package maps;

import android.os.RemoteException;

import wrapper.RemoteObjectWrapper;

/**
 * Stand-in for Google Play services maps' creator binder interface (Play services is absent
 * here): makes the remote delegate of a map fragment for the wrapped activity.
 */
public interface MapsCreator {
    MapFragmentDelegate createMapFragmentDelegate(RemoteObjectWrapper activity) throws RemoteException;
}
