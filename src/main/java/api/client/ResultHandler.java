/*
 * Handles pending-result messages on a given looper. Code 1 passes a pair's first element to the
 * PendingCallback held in its second, code 2 makes the BasePendingResult in the message fail with
 * a timeout status unless it is already ready, and any other code is logged with Log.wtf.
 */
package api.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;


import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.PendingCallback;
import messaging.BaseHandler;

public final class ResultHandler extends BaseHandler {
    public ResultHandler(Looper looper) {
        super(looper, 1);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                Log.wtf("BasePendingResult", "Don't know how to handle message: " + what, new Exception());
            } else {
                ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
            }
        } else {
            // Message 1 carries a pair of an object and its callback
            Pair pair = (Pair) message.obj;
            // The cast throws ClassCastException if the pair's second element is not a
            // PendingCallback.
            PendingCallback callback = (PendingCallback) pair.second;
            try {
                // A RuntimeException from the callback is rethrown unchanged, so it leaves
                // handleMessage on the looper thread.
                callback.onResult(pair.first);
            } catch (RuntimeException e) {
                ResultThreadState threadState = BasePendingResult.threadState;
                throw e;
            }
        }
    }
}
