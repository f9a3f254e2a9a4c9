package maps;

import android.os.Parcel;

import ads.client.BaseStub;

/**
 * Stand-in for Google Play services maps' on-map-ready callback stub (Play services is absent
 * here): the binder that carries a map-ready callback to the map delegate. With no map host, no
 * call arrives, so it accepts none.
 */
public class MapReadyStubBase extends BaseStub {
    public MapReadyStubBase() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
