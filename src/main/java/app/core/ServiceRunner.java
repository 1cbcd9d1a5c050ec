/*
 * A final class with no fields or methods; only its type is usable.
 */
package app.core;

public final class ServiceRunner {}
