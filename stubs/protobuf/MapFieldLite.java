package protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for protobuf-lite's map field (the shaded protobuf of Play services is absent here): a
 * map that can be frozen. The short member names are the ones its callers use: {@code l} whether
 * it may change, {@code b()} a changeable copy, {@code f()} the check before a change.
 */
public final class MapFieldLite extends LinkedHashMap {
    public boolean l = true;

    public MapFieldLite() {
    }

    public MapFieldLite(Map map) {
        super(map);
    }

    /** A changeable copy (an empty map when this one is empty). */
    public final MapFieldLite b() {
        return isEmpty() ? new MapFieldLite() : new MapFieldLite(this);
    }

    /** Fails when this map is frozen. */
    public final void f() {
        if (!l) {
            throw new UnsupportedOperationException();
        }
    }
}
