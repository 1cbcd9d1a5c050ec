/*
 * Class with one shared INSTANCE and no other members.
 */
package app.core;

public final class KeyFormatter {
    public static final KeyFormatter INSTANCE = new KeyFormatter();
}
