/*
 * An InfoFactory tagged by a kind number; the shared generated instance uses kind 0.
 */
package app.core;

public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory generated = new BasicInfoFactory(0);
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
