package app.core;

/** An icon pack's icons: the icon at an index, or the pack's fallback for it. */
public interface IconLibrary {
    Object getThemeProvider();

    Object loadIconWithFallback(Scope scope, int index, IconLoadRequest request);
}
