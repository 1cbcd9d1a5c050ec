package dralalio.launcher.theming;

/** Theme choices read by the settings sheets. */
public final class ThemeSettings {
    /** Dark theme uses pure black. */
    public boolean blackAsDark;
    /** 0 default, 1 light, 2 dark. */
    public int darkMode;

    public final int getDarkMode() {
        return this.darkMode;
    }
}
