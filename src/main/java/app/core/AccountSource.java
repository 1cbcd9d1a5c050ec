package app.core;

/** The source of the account state. */
public interface AccountSource {
}
