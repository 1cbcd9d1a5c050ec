/*
 * Empty type; ColorValue keeps one instance of it in its Companion field.
 */
package app.core;

public final class ColorCompanion {}
