/*
 * An empty holder class that exposes one shared Companion instance with no members.
 */
package app.core;

public final class AnimationConstants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
