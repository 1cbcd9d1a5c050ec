package app.core;

import android.content.SharedPreferences;

import kotlin.Pair;
import kotlinx.serialization.KSerializer;

/** Values kept as JSON strings in SharedPreferences. */
public final class JsonStore {
    public final SharedPreferences prefs;

    public JsonStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored JSON under key (null when absent) with the serializer to read it: see Serializers.decode. */
    public final Pair get(String key, KSerializer serializer) {
        return new Pair(this.prefs.getString(key, null), serializer);
    }
}
