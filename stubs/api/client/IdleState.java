package api.client;

import android.os.Bundle;

import java.util.ArrayList;

import api.ApiInfo;
import common.ConnectionOutcome;
import tasks.ApiCall;

/**
 * Stand-in for Google Play services' disconnected manager state (Play services is absent here):
 * calls are held until a connection exists, and connect() finds no Play services host to
 * connect to, so the manager stays idle and isConnected() stays false.
 */
public final class IdleState extends ConnectionState {
    public final ClientConnectionManager manager;
    public final ArrayList<ApiCall> heldCalls = new ArrayList<>();

    public IdleState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(ConnectionOutcome connectionResult, ApiInfo api, boolean flag) {
        // Results only matter while connecting; an idle manager ignores them.
    }

    @Override
    public ApiCall enqueue(ApiCall call) {
        heldCalls.add(call);
        return call;
    }

    @Override
    public void connect() {
        // There is no Play services host to connect to.
    }

    @Override
    public void begin() {
        heldCalls.clear();
    }

    @Override
    public boolean disconnect() {
        heldCalls.clear();
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }
}
