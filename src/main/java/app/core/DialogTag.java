package app.core;

/** A function the agent bridge can call; it holds the serializer of its result. */
public interface DialogTag {}
