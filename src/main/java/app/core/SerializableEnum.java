package app.core;

/**
 * An enum constant with its own serialized string, the value written and read back.
 */
public interface SerializableEnum {
    String getSerialized();
}
