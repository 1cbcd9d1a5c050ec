package app.core;

/** Themes click (index 25): loads the community themes section. */
public final class IndexedCallback implements ClickAction {
    public final int index;
    public final ThemesScreen screen;

    public IndexedCallback(int index, ThemesScreen screen) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        ThemeStore.launchSection(this.screen, 1);
        return false;
    }
}
