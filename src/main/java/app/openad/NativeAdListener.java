package app.openad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import ads.loader.AdLoadFailure;

/**
 * Events of the native ad the application requests; a failed load only logs, the native ad area
 * then stays empty.
 */
public final class NativeAdListener extends AdListener {

    public NativeAdListener() {
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure error) {
        // Log.d is the only effect; nothing here retries the load.
        Log.d("NativeAdListener", "Native ad failed to load: " + error);
    }
}
