/*
 * Click action that passes its themes screen to ThemeStore.launchSection with section 0 and does
 * nothing else.
 */
package app.core;

/** Themes click (index 26): loads the user themes section. */
public final class IndexedTargetLambda implements ClickAction {
    public final int index;
    public final ThemesScreen screen;

    public IndexedTargetLambda(int index, ThemesScreen screen) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        ThemeStore.launchSection(this.screen, 0);
        return false;
    }
}
