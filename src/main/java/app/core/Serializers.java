package app.core;

import kotlin.Pair;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

public final class Serializers {
    private Serializers() {
    }

    /** Decodes a JsonStore value (JSON text, serializer); absent text gives null. */
    public static Object decode(Object stored) {
        Pair pair = (Pair) stored;
        String json = (String) pair.getFirst();
        return json == null ? null : Json.Default.decodeFromString((DeserializationStrategy) pair.getSecond(), json);
    }
}
