package encoders;

import java.io.IOException;

/**
 * Stand-in for a Firebase encoder (Firebase is absent here): writes one value with a
 * {@link JsonObjectWriter}.
 */
public interface ObjectEncoder {
    void encode(Object value, JsonObjectWriter writer) throws IOException;
}
