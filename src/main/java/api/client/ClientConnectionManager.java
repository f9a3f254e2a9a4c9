/*
 * Coordinates a group of API clients through a swappable ConnectionState object that decides what
 * each event means: callbacks, task enqueues, connect and disconnect are all forwarded to
 * whichever state is current. The client callbacks onResult, onConnected and onConnectionSuspended
 * take the shared lock before delegating. restartConnection installs a fresh IdleState under that
 * lock and wakes threads waiting on the condition. Updates from other threads reach the manager as
 * message 1 on a handler bound to the given looper.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import api.ApiClient;
import api.ApiInfo;
import common.ConnectionConfig;
import common.ConnectionOutcome;
import common.ExtendedConnectionConfig;
import settings.ClientSettings;
import tasks.ApiCall;
import app.moduleloader.Checks;

public final class ClientConnectionManager implements ManagedConnection, ResultCallbacks {
    public int retryCount;
    public final HashMap pendingResults = new HashMap();
    public final Lock lock;
    public final Condition condition;
    public final ConnectionConfig connectionConfig;
    public final Map clientsByKey;
    public final Context context;
    public final ClientSettings clientSettings;
    public final Map apis;
    public final ClientHelper clientHelper;
    /**
     * Volatile so isConnected, connect, enqueueTask and disconnect, which read it without the
     * lock, see a state swapped in by restartConnection on another thread.
     */
    public volatile ConnectionState state;
    public final ManagerHandler handler;
    public final ConnectionController connectionController;
    public final ConnectionListener listener;

    public ClientConnectionManager(Context context, ConnectionController connectionController, Lock lock, Looper looper, ExtendedConnectionConfig connectionConfig, Map clientsByKey, ClientSettings clientSettings, Map apis, ClientHelper clientHelper, ArrayList bridges, ConnectionListener listener) {
        this.context = context;
        this.lock = lock;
        this.connectionConfig = connectionConfig;
        this.clientsByKey = clientsByKey;
        this.clientSettings = clientSettings;
        this.apis = apis;
        this.clientHelper = clientHelper;
        this.connectionController = connectionController;
        this.listener = listener;

        // Points each bridge's manager field at this instance; an element that is not a
        // ClientCallbackBridge makes the cast throw ClassCastException.
        int size = bridges.size();
        for (int i = 0; i < size; i++) {
            ClientCallbackBridge bridge = (ClientCallbackBridge) bridges.get(i);
            bridge.manager = this;
        }
        handler = new ManagerHandler(this, looper, 1);
        // The condition comes from the same lock the callbacks hold, so a waiter must own that
        // lock before awaiting it.
        condition = lock.newCondition();
        // Every manager begins in IdleState, the same state that restartConnection installs.
        state = new IdleState(this);
    }

    @Override
    public final void onResult(ConnectionOutcome connectionResult, ApiInfo api, boolean flag) {
        // The state runs while the shared lock is held, and finally releases the lock even if the
        // state throws.
        lock.lock();
        try {
            state.onResult(connectionResult, api, flag);
        } finally {
            lock.unlock();
        }
    }

    /**
     * prepare() runs before the state sees the call, and the caller gets back whatever the current
     * state returns, which need not be the argument.
     */
    @Override
    public final ApiCall enqueueTask(ApiCall call) {
        call.prepare();
        return state.enqueue(call);
    }

    /**
     * Prints the state, then each API's name followed by its client's dump indented two more
     * spaces; an API whose clientKey maps to no client fails checkNotNull.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        printWriter.append(prefix).append("mState=").println(state);
        Iterator iterator = apis.keySet().iterator();
        while (iterator.hasNext()) {
            ApiInfo api = (ApiInfo) iterator.next();
            printWriter.append(prefix).append(api.name).println(":");
            ApiClient client = (ApiClient) clientsByKey.get(api.clientKey);
            Checks.checkNotNull(client);
            client.dump(String.valueOf(prefix).concat("  "), printWriter);
        }
    }

    @Override
    public final boolean isConnected() {
        // Connected means only that the current state object is a ConnectedState, read without the
        // lock.
        return (state instanceof ConnectedState);
    }

    @Override
    public final void connect() {
        state.connect();
    }

    public final void restartConnection() {
        lock.lock();
        try {
            state = new IdleState(this);
            // The new state's begin() runs before signalAll, so woken waiters already see the
            // initialised IdleState when they recheck.
            state.begin();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void postResult(StateUpdate update) {
        // Uses message code 1 with the update as payload; the handler processes it later on the
        // looper passed to the constructor.
        handler.sendMessage(handler.obtainMessage(1, update));
    }

    public final void disconnect() {
        // pendingResults is cleared only when the state reports true from disconnect.
        if (state.disconnect()) {
            pendingResults.clear();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            state.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        lock.lock();
        try {
            state.onConnected(bundle);
        } finally {
            lock.unlock();
        }
    }
}
