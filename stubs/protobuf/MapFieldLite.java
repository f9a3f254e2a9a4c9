package protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for protobuf-lite's map field (the shaded protobuf of Play services is absent here): a
 * map that can be frozen.
 */
public final class MapFieldLite extends LinkedHashMap {
    /**
     * Unlike protobuf, writes here never check this frozen flag.
     */
    public boolean isMutable = true;

    public MapFieldLite() {
    }

    public MapFieldLite(Map map) {
        super(map);
    }

    /** A changeable copy (an empty map when this one is empty). */
    public final MapFieldLite mutableCopy() {
        return isEmpty() ? new MapFieldLite() : new MapFieldLite(this);
    }

    /** Fails when this map is frozen. */
    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
