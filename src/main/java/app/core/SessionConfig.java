/*
 * Declares no fields or methods; Session keeps one as its config.
 */
package app.core;

public final class SessionConfig {
}
