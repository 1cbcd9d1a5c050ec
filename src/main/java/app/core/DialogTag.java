package app.core;

/** The type under which the dialog screen's state holder is also found. */
public interface DialogTag {
}
