package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (Play services is absent here): a result that completes
 * once, either with a value (which may be null) or with a failure. Success listeners are called on
 * the main thread, unless their activity is finishing or destroyed by then; a failed task calls
 * none of them.
 */
public class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;
    private Exception failure;

    /** Completes the task with a result; later completions are ignored. */
    public final synchronized void setResult(T value) {
        if (complete) {
            return;
        }
        complete = true;
        successful = true;
        result = value;
        for (Runnable delivery : pending) {
            mainHandler.post(delivery);
        }
        pending.clear();
    }

    /** Completes the task as failed; its success listeners are dropped. */
    public final synchronized void setFailure(Exception e) {
        if (complete) {
            return;
        }
        complete = true;
        failure = e;
        pending.clear();
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && successful;
    }

    public final synchronized T getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return failure;
    }

    /** Calls the listener with the result once the task succeeds, on the main thread. */
    public final synchronized Task<T> addSuccessListener(final Activity activity, final OnSuccessListener<? super T> listener) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                // Play services removes an activity-scoped listener at the activity's onStop; this
                // stub only skips it when finishing or destroyed at delivery.
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    return;
                }
                listener.onSuccess(getResult());
            }
        };
        if (!complete) {
            pending.add(delivery);
        } else if (successful) {
            mainHandler.post(delivery);
        }
        return this;
    }
}
