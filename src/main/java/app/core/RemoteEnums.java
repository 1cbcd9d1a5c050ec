package app.core;

import dralalio.launcher.savesystem.RemoteEnumDeserializationException;

import java.util.List;

/**
 * Reads a remote string value back into one of an enum's entries by its serialized string.
 */
public final class RemoteEnums {
    private RemoteEnums() {
    }

    /**
     * A missing value gives the fallback; a value no entry serializes to is an error for the key.
     */
    public static Object decode(List entries, Object fallback, String key, String value) throws RemoteEnumDeserializationException {
        if (value == null) {
            return fallback;
        }
        for (Object entry : entries) {
            if (((SerializableEnum) entry).getSerialized().equals(value)) {
                return entry;
            }
        }
        throw new RemoteEnumDeserializationException(key, value);
    }
}
