package app.core;

import android.content.Context;

import dralalio.launcher.theming.sharing.SharedTheme;

/** Themes click (index 22): saves the current theme as a new user theme file, numbered after the existing ones. */
public final class IndexedLambda implements ClickAction {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = event.view.getContext();
        try {
            ThemeStore.save(context, SharedTheme.current(context));
            // Your themes lists the new theme.
            ThemeStore store = new ThemeStore();
            store.load(context);
            ThemeStore.showThemes(context, store);
        } catch (Exception e) {
            ActivityAndErrorUtils.showErrorToast(e, context);
        }
        return false;
    }
}
