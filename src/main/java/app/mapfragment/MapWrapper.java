/*
 * Holds a map delegate that must be non-null; Checks.checkNotNull runs before it is stored.
 */
package app.mapfragment;

public final class MapWrapper {

    public final maps.MapDelegate delegate;

    public MapWrapper(maps.MapDelegate iGoogleMapDelegate, int dummy) {
        if (dummy != 1) {
            app.moduleloader.Checks.checkNotNull(iGoogleMapDelegate);
            delegate = iGoogleMapDelegate;
            return;
        }
        app.moduleloader.Checks.checkNotNull(iGoogleMapDelegate);
        delegate = iGoogleMapDelegate;
    }

}
