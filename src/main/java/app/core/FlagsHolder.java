/*
 * Exposes one shared FlagFactory, created once when the class loads.
 */
package app.core;

public abstract class FlagsHolder {
    public static final FlagFactory instance = new FlagFactory();
}
