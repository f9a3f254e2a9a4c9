package maps;

import android.os.IBinder;

import ads.client.BaseProxy;

/**
 * Stand-in for Google Play services maps' map fragment delegate proxy (Play services is absent
 * here): the client side of the remote map fragment.
 */
public final class MapFragmentDelegate extends BaseProxy {
    public MapFragmentDelegate(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 0);
    }
}
