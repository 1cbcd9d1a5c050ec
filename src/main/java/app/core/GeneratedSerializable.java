package app.core;

/** Marks a serializer the serialization plugin generated. */
public @interface GeneratedSerializable {}
