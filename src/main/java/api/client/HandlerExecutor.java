/*
 * Adapts a handler to Executor, so each submitted task is posted to the handler and runs later on
 * its looper thread instead of inline.
 */
package api.client;

import android.os.Handler;

import java.util.concurrent.Executor;

import messaging.BaseHandler;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(BaseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
