/*
 * Singleton Study registered under the name plain_study, and the private constructor keeps
 * INSTANCE the only one.
 */
package app.core;

public final class PlainStudy extends Study {
    public static final PlainStudy INSTANCE = new PlainStudy();

    private PlainStudy() {
        super("plain_study");
    }
}
