package belverix;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * Thin wrappers over the platform back-invoked dispatcher; both types only exist on newer API
 * levels, so callers must check the version first.
 */
public abstract class BackDispatcherCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Returns the wrapping callback; the same object must be passed to unregisterCallback, or it
     * stays registered.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, i0_2 onBackPressed) {
        Objects.requireNonNull(onBackPressed);
        a0_2 callback = new a0_2(onBackPressed);
        androidx.activity.i_2.y((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = (OnBackInvokedCallback) callback;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }

}
