package app.core;

/** A value stored in the database under its serialized form. */
public interface DbSerializable {
    Object getSerialized();
}
