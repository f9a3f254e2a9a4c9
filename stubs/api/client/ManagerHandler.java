package api.client;

import android.os.Looper;
import android.os.Message;

import messaging.BaseHandler;

/**
 * Stand-in for Google Play services' connection-manager handler (Play services is absent here):
 * message 1 carries a StateUpdate, which is applied to the manager under its lock.
 */
public final class ManagerHandler extends BaseHandler {
    public final ClientConnectionManager manager;

    public ManagerHandler(ClientConnectionManager manager, Looper looper, int kind) {
        super(looper, kind);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        manager.lock.lock();
        try {
            ((StateUpdate) message.obj).apply(manager);
        } finally {
            manager.lock.unlock();
        }
    }
}
