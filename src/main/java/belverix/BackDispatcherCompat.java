/*
 * Wraps the Android back-gesture dispatcher so callers can hold the dispatcher and callback as
 * plain Objects. Callers get the dispatcher from an activity, register a Runnable at overlay
 * priority, and later unregister the returned callback with the same dispatcher.
 */
package belverix;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, Runnable onBackPressed) {
        Objects.requireNonNull(onBackPressed);
        // The returned callback must be kept, because unregisterCallback needs this same instance.
        OnBackInvokedCallback callback = onBackPressed::run;
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        return callback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = (OnBackInvokedCallback) callback;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }

}
