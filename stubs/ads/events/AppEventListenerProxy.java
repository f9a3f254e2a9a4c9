package ads.events;

import android.os.IBinder;

import ads.client.BaseProxy;

/**
 * Stand-in for the Mobile Ads SDK's app event listener proxy (the ad SDK is absent here): the
 * client side of a remote {@link AppEventListener}.
 */
public final class AppEventListenerProxy extends BaseProxy implements AppEventListener {
    public AppEventListenerProxy(IBinder binder) {
        super(binder, AppEventListenerStub.DESCRIPTOR, 0);
    }
}
