/*
 * A stateless singleton; INSTANCE is its only instance because the constructor is private.
 */
package app.core;

public final class NameSource {
    public static final NameSource INSTANCE = new NameSource();

    private NameSource() {
    }
}
