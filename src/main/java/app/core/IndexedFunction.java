/*
 * Click action that lists the predefined theme names from resources in a dialog; picking one
 * stores that name in the default shared preferences under KEY_THEME and then applies the theme
 * settings read from preferences to the activity.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeSettings;

/** Themes click (index 22): picks one of the predefined themes, stores the choice and gives the app its look. */
public final class IndexedFunction implements ClickAction {
    public static final String KEY_THEME = "dralalio.launcher.key.THEME";
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        // The context comes from the clicked view and is later cast to AppCompatActivity, so that
        // view must sit in one.
        Context context = event.view.getContext();
        String[] names = context.getResources().getStringArray(R.array.predefined_themes);
        new AlertDialog.Builder(context)
                .setTitle(R.string.pref_predefined_themes_title)
                .setItems(names, (dialog, which) -> {
                    // apply() updates the in-memory preferences at once, so a read of the default
                    // preferences on the next line already sees the new name.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_THEME, names[which]).apply();
                    ThemeSettings.fromPreferences(context).apply((AppCompatActivity) context);
                })
                .show();
        return false;
    }
}
