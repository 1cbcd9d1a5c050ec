package dralalio.launcher.theming;

/** Theme choices read by the settings sheets. */
public final class ThemeSettings {
    /** Dark theme uses pure black. */
    public boolean blackAsDark;
}
