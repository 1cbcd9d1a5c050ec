package app.core;

/** Checks the text of an input dialog: an error message, or null when the text is fine. */
public interface InputValidator {
    CharSequence validate(CharSequence text);
}
