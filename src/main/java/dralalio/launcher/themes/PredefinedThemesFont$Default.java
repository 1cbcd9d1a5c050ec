package dralalio.launcher.themes;

/** The predefined themes' default font (serial name "default"). */
public final class PredefinedThemesFont$Default {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();

    private PredefinedThemesFont$Default() {
    }
}
