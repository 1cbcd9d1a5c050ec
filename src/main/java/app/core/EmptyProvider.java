package app.core;

/** DefaultProvider kind 13's value: a provider with nothing in it. */
public final class EmptyProvider {
}
