/*
 * Routes connection events from one of two clients into a shared ConnectionCore, recording that
 * client's outcome under the core's lock and then calling ConnectionCore.updateState so the core
 * can react. The kind fixed at construction picks which fields are written: firstResult and the
 * merged connection hint, or secondResult. Suspensions are coordinated through suspensionPending,
 * so one client's suspension is passed to the other client before handleSuspension runs.
 */
package api.client;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import common.ConnectionOutcome;

public final class ConnectionCallbackAdapter implements ConnectionListener {

    // 0 handles the first client's callbacks, any other value the second client's
    public final int kind;
    public final ConnectionCore owner;

    public ConnectionCallbackAdapter(ConnectionCore connectionCore, int kind) {
        this.kind = kind;
        this.owner = connectionCore;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        switch (this.kind) {
            case 0:
                ConnectionCore connectionCore = owner;
                Lock lock = connectionCore.lock;
                lock.lock();
                try {
                    // The first bundle is kept as the hint and later non-null bundles are merged
                    // into it with putAll, so a key from a later bundle overwrites the same key
                    // from an earlier one.
                    if (connectionCore.connectionHint == null) {
                        connectionCore.connectionHint = bundle;
                    } else if (bundle != null) {
                        connectionCore.connectionHint.putAll(bundle);
                    }
                    connectionCore.firstResult = ConnectionOutcome.SUCCESS;
                    // updateState runs while the lock is still held, so both results it reads
                    // cannot change underneath it.
                    ConnectionCore.updateState(owner);
                    return;
                } finally {
                    lock.unlock();
                }
            default:
                ConnectionCore core = owner;
                Lock coreLock = core.lock;
                coreLock.lock();
                try {
                    // The second client's success carries no hint; only secondResult changes.
                    core.secondResult = ConnectionOutcome.SUCCESS;
                    ConnectionCore.updateState(owner);
                    return;
                } finally {
                    coreLock.unlock();
                }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result) {
        switch (this.kind) {
            case 0:
                ConnectionCore connectionCore = owner;
                Lock lock = connectionCore.lock;
                lock.lock();
                try {
                    // A failure overwrites any earlier outcome for this client, a success
                    // included.
                    connectionCore.firstResult = result;
                    ConnectionCore.updateState(owner);
                    return;
                } finally {
                    lock.unlock();
                }
            default:
                ConnectionCore core = owner;
                Lock coreLock = core.lock;
                coreLock.lock();
                try {
                    core.secondResult = result;
                    ConnectionCore.updateState(owner);
                    return;
                } finally {
                    coreLock.unlock();
                }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        switch (this.kind) {
            case 0:
                ConnectionCore connectionCore = owner;
                Lock lock = connectionCore.lock;
                lock.lock();
                try {
                    // When no suspension is pending and the second client has succeeded, the
                    // suspension is passed to the second client and the flag is set, so a later
                    // suspension callback finds it set; otherwise the flag is cleared and
                    // handleSuspension runs at once.
                    if (!connectionCore.suspensionPending) {
                        ConnectionOutcome secondResult = connectionCore.secondResult;
                        if (!(secondResult == null || !secondResult.isSuccess())) {
                            connectionCore.suspensionPending = true;
                            connectionCore.secondClient.onConnectionSuspended(cause);
                            return;
                        }
                    }
                    connectionCore.suspensionPending = false;
                    ConnectionCore.handleSuspension(connectionCore, cause, flag);
                    return;
                } finally {
                    lock.unlock();
                }
            default:
                ConnectionCore core = owner;
                Lock coreLock = core.lock;
                coreLock.lock();
                try {
                    // Unlike the first client's branch, this one does not check firstResult: with
                    // no suspension pending it always passes the suspension to the first client.
                    if (core.suspensionPending) {
                        core.suspensionPending = false;
                        ConnectionCore.handleSuspension(core, cause, flag);
                    } else {
                        core.suspensionPending = true;
                        core.firstClient.onConnectionSuspended(cause);
                    }
                } finally {
                    coreLock.unlock();
                }
        }
    }
}
