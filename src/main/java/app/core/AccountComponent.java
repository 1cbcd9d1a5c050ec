package app.core;

/** Account component of the dependency module. */
public final class AccountComponent implements AccountSource {
}
