package api.client;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import common.ConnectionOutcome;

/**
 * Stand-in for Google Play services' two-client connection core (Play services is absent here):
 * the shared state that ConnectionCallbackAdapter fills in for each client, under lock. Once both
 * clients have answered, the combined outcome goes to the listener.
 */
public final class ConnectionCore {
    public final Lock lock;
    public final ClientConnectionManager firstClient;
    public final ClientConnectionManager secondClient;
    public final ConnectionListener listener;
    public Bundle connectionHint;
    public ConnectionOutcome firstResult;
    public ConnectionOutcome secondResult;
    public boolean suspensionPending;

    public ConnectionCore(Lock lock, ClientConnectionManager firstClient,
                          ClientConnectionManager secondClient, ConnectionListener listener) {
        this.lock = lock;
        this.firstClient = firstClient;
        this.secondClient = secondClient;
        this.listener = listener;
    }

    /** Called under the lock: reports connected when both clients succeeded, else the failure. */
    public static void updateState(ConnectionCore core) {
        ConnectionOutcome first = core.firstResult;
        ConnectionOutcome second = core.secondResult;
        if (first == null || second == null || core.listener == null) {
            return;
        }
        if (first.isSuccess() && second.isSuccess()) {
            core.listener.onConnected(core.connectionHint);
        } else {
            core.listener.onConnectionFailed(first.isSuccess() ? second : first);
        }
    }

    /** Called under the lock once both clients are suspended: passes the suspension on. */
    public static void handleSuspension(ConnectionCore core, int cause, boolean flag) {
        if (core.listener != null) {
            core.listener.onConnectionSuspended(cause, flag);
        }
    }
}
