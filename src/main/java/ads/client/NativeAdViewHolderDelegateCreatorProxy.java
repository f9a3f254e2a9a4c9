/*
 * Proxies a binder under the native ad view holder delegate creator descriptor through BaseProxy,
 * adding no methods.
 */
package ads.client;

import android.os.IBinder;

public final class NativeAdViewHolderDelegateCreatorProxy extends BaseProxy {
    public NativeAdViewHolderDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator", 0);
    }
}
