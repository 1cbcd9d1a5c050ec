/*
 * Declares no fields or methods; only the type itself can be referenced.
 */
package app.core;

public final class ServiceRunnerFactory {}
