package encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for Firebase's JSON encoder context (Firebase is absent here): writes values as JSON.
 * Strings, numbers, booleans, maps, collections and arrays are written as themselves; other
 * classes go to their encoder, else to the fallback encoder.
 */
public final class JsonObjectWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonObjectWriter(Writer writer, Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ObjectEncoder> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value. */
    public final JsonObjectWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : (Object[]) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else {
            ObjectEncoder encoder = objectEncoders.get(value.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(value, this);
                jsonWriter.endObject();
            } else {
                encoder = valueEncoders.get(value.getClass());
                (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            }
        }
        return this;
    }

    /** Writes one named field of the current object; a null value is left out when so set. */
    public final JsonObjectWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    /** Ends writing: flushes what was written, leaving the underlying writer open. */
    public final void close() throws IOException {
        jsonWriter.flush();
    }
}
