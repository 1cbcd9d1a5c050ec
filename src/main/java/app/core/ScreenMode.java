package app.core;

/** Screen modes of ScreenStack.mode: 0 is the plain mode. */
public final class ScreenMode {
    public static final ScreenMode Companion = new ScreenMode();
    public static final int NORMAL = 0;

    private ScreenMode() {
    }
}
