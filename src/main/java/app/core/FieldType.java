package app.core;

/** A message type. */
public interface FieldType {
}
