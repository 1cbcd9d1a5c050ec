/*
 * Streams a value tree into a Writer through Android's JsonWriter. write picks a branch by runtime
 * type in the order null, Number, Boolean, Map, Iterable, and then anything else. It recurses into
 * map values and iterable items. finish must follow the writes so that buffered text reaches the
 * writer. Among the settings, only ignoreNullValues changes what write emits, and only for map
 * entries.
 */
package app.core;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes maps, collections, numbers, booleans and texts as JSON; other values as their text. */
public final class JsonObjectWriter {
    public final JsonWriter output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.output = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public void write(Object value) throws IOException {
        if (value == null) {
            this.output.nullValue();
        } else if (value instanceof Number) {
            // In its default strict mode, JsonWriter rejects NaN and infinite numbers with
            // IllegalArgumentException.
            this.output.value((Number) value);
        } else if (value instanceof Boolean) {
            this.output.value((Boolean) value);
        } else if (value instanceof Map) {
            this.output.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Only null map values are skipped. Null items inside an iterable, and a null
                // top-level value, are still written as null.
                if (e.getValue() == null && this.ignoreNullValues) {
                    continue;
                }
                // Keys go through String.valueOf, so the key 1 becomes the name "1" and a null key
                // becomes "null".
                this.output.name(String.valueOf(e.getKey()));
                this.write(e.getValue());
            }
            this.output.endObject();
        } else if (value instanceof Iterable) {
            this.output.beginArray();
            for (Object item : (Iterable) value) {
                this.write(item);
            }
            this.output.endArray();
        } else {
            // Strings and every other type reach this branch, so a Character 'x' is written as the
            // JSON string "x".
            this.output.value(String.valueOf(value));
        }
    }

    /**
     * Flushes the JsonWriter and the Writer beneath it without closing either one, so the caller
     * still owns the Writer.
     */
    public void finish() throws IOException {
        this.output.flush();
    }
}
