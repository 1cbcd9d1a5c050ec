package core;

/** Marks a declaration the serialization plugin generated. */
public @interface Synthesized {}
