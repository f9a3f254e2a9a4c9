package ads.events;

import android.os.Parcel;

import ads.client.BaseStub;

/**
 * Stand-in for the Mobile Ads SDK's app event listener stub (the ad SDK is absent here): the
 * receiving side of {@link AppEventListener}; it accepts no calls of its own.
 */
public abstract class AppEventListenerStub extends BaseStub implements AppEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    /** Read by callers only to make sure this class is initialised. */
    public static int initMarker = 0;

    public AppEventListenerStub() {
        super(DESCRIPTOR);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
