package app.core;

/** What an icon is loaded for: pack config, theme, theme config, shape, theme mode (1 day, 2 night) and extra. */
public final class Scope {
    public final IconPackConfig config;
    public final Object theme;
    public final Object themeConfig;
    public final IconShape shape;
    public final int themeMode;
    public final Object extra;
    /** Finds slots for placed items (ThemeColorBlock kind 2). */
    public SlotResolver resolver;

    public Scope(IconPackConfig config, Object theme, Object themeConfig, IconShape shape, int themeMode, Object extra) {
        this.config = config;
        this.theme = theme;
        this.themeConfig = themeConfig;
        this.shape = shape;
        this.themeMode = themeMode;
        this.extra = extra;
    }
}
