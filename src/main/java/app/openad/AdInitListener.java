package app.openad;

import android.util.Log;

import java.util.List;

import core.InitializationCallback;

/**
 * Told when the Mobile Ads SDK has started: mode 0 from the application, 1 from an ad screen, 2
 * from the splash. Nothing waits on it, so it only logs.
 */
public final class AdInitListener implements InitializationCallback {
    public final int mode;

    public AdInitListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(List statuses) {
        // statuses are not read; the log shows only the mode, to tell callers apart.
        Log.d("AdInitListener", "Mobile Ads initialised (mode " + mode + ")");
    }
}
