/*
 * Click action on the themes screen that opens the community themes sheet through ThemeStore,
 * using the screen's context as the activity.
 */
package app.core;

import androidx.activity.ComponentActivity;

/** Themes click (index 25): opens the community themes sheet. */
public final class IndexedCallback implements ClickAction {
    public final int index;
    public final ThemesScreen screen;

    public IndexedCallback(int index, ThemesScreen screen) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        // The cast needs the screen's context to be a ComponentActivity; any other context throws
        // ClassCastException.
        ThemeStore.showCommunity((ComponentActivity) this.screen.context);
        return false;
    }
}
