/*
 * Turns key/value pairs into a Bundle of strings for event attributes.
 */
package app.core;

import android.os.Bundle;

public final class AttributeBuilder {
    private AttributeBuilder() {
    }

    /** Event attributes from (name, value) pairs. */
    public static Bundle build(KeyedValue[] pairs) {
        Bundle bundle = new Bundle();
        for (KeyedValue pair : pairs) {
            // A null key or value becomes "null", and a repeated key overwrites the earlier value.
            bundle.putString(String.valueOf(pair.key), String.valueOf(pair.value));
        }
        return bundle;
    }
}
