/*
 * Wraps an OnMapReadyCallback in a stub that MapLifecycleDelegate writes into a remote call.
 */
package app.mapfragment;

public final class MapCallbackStub extends maps.MapReadyStubBase {

    public final OnMapReadyCallback callback;

    public MapCallbackStub(OnMapReadyCallback callback) {
        super();
        this.callback = callback;

    }

}
