package app.core;

/** The kind of element the filters keep. */
public class MatchingElement extends Element {
}
