package maps;

import android.os.RemoteException;

/**
 * Stand-in for Google Play services maps' runtime remote exception (Play services is absent
 * here): a RemoteException from the map delegate, rethrown unchecked.
 */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
