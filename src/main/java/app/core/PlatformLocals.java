/*
 * Declares three named ThemeLocal keys, for context, view and lifecycle owner, each created with
 * null as its second argument.
 */
package app.core;

public final class PlatformLocals {
    public static final ThemeLocal CONTEXT = new ThemeLocal("context", null);
    public static final ThemeLocal VIEW = new ThemeLocal("view", null);
    public static final ThemeLocal LIFECYCLE_OWNER = new ThemeLocal("lifecycleOwner", null);
}
