package app.core;

/** A value with a lowercase label for its serial form. */
public interface Labeled {
    String getValue();
}
