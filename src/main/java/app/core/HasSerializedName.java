package app.core;

/** Enum constant with the name it is serialized under. */
public interface HasSerializedName {
    String getSerialized();
}
