package encoders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's JSON data encoder set-up (Firebase is absent here): encoders by class
 * for objects and for plain values, the encoder for any other class, and whether null values are
 * left out.
 */
public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ObjectEncoder> valueEncoders = new HashMap<>();
    public ObjectEncoder fallbackEncoder = (value, writer) -> {
        throw new IOException("No encoder for " + value.getClass().getName());
    };
    public boolean ignoreNullValues;
}
