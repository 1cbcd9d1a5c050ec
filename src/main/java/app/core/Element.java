package app.core;

/** An element of a list that callbacks filter by kind. */
public class Element {
}
