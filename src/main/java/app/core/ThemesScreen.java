/*
 * Builds the settings entry for the themes section as one category preference whose rows are
 * chained in order, each addItem call adding the finished row and starting the next. Every row
 * gets a title, an icon and a TrackedClickAction tagged with the row's key string; the wallpaper
 * row has no summary and starts WallpaperCollectionActivity inline. The built category is attached
 * to the parent group and also returned to the caller.
 */
package app.core;

import android.content.Intent;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Settings screen for the THEMES section: one hidden category holding five theme actions and the
 * wallpaper row, in a fixed order.
 */
public final class ThemesScreen extends SettingsScreen {
    public final CoroutineOwner themeStore;
    public final SettingsCategory section = SettingsCategory.THEMES;
    public final ThemeProvider themeProvider;

    @Override
    public final SettingsCategory getCategory() {
        return this.section;
    }

    public ThemesScreen(SettingsHost host, CoroutineOwner themeStore, ThemeProvider themeProvider) {
        super(host, "screen_themes");
        this.themeStore = themeStore;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Preference buildScreen(final SettingsActivity context, PreferenceGroupBuilder parent) {
        // The category is a child builder of parent keyed by this screen's key, and it joins
        // parent only after build at the end.
        PreferenceGroupBuilder category = new PreferenceGroupBuilder(parent, this.key);
        category.titleRes = R.string.pref_themes;
        category.summaryRes = R.string.pref_category_look_summary_v2;
        category.iconRes = R.drawable.ic_ip_act_wide_brush;
        // The category is built with visible set to false, and nothing in this method turns it
        // back on.
        category.visible = false;
        PreferenceItem createTheme = new PreferenceItem("create_theme");
        createTheme.titleRes = R.string.pref_create_theme_title;
        createTheme.summaryRes = R.string.pref_create_theme_summary;
        createTheme.iconRes = R.drawable.ic_ip_act_plus_circle;
        IndexedLambda createThemeHandler = new IndexedLambda(22);
        // The action pairs this screen and a tag string with the handler; every row passes the
        // same string as its own item key.
        createTheme.clickAction = new TrackedClickAction(this, "create_theme", createThemeHandler);
        // Adds the finished item to the category and starts the next one with the given key
        PreferenceItem editCurrentTheme = PreferencesUtils.addItem(category, createTheme, "edit_current_theme");
        editCurrentTheme.titleRes = R.string.pref_edit_current_theme_title;
        editCurrentTheme.summaryRes = R.string.pref_edit_current_theme_summary;
        editCurrentTheme.iconRes = R.drawable.ic_ip_act_edit;
        // This handler captures the SettingsActivity passed in; the user-themes and
        // community-themes handlers capture this screen instead, and the predefined-themes one
        // captures nothing.
        IndexedContextLambda editCurrentThemeHandler = new IndexedContextLambda(28, context);
        editCurrentTheme.clickAction = new TrackedClickAction(this, "edit_current_theme", editCurrentThemeHandler);
        PreferenceItem userThemes = PreferencesUtils.addItem(category, editCurrentTheme, "user_themes");
        userThemes.titleRes = R.string.pref_user_themes_title;
        userThemes.summaryRes = R.string.pref_user_themes_summary;
        userThemes.iconRes = R.drawable.ic_ip_act_folder;
        IndexedTargetLambda userThemesHandler = new IndexedTargetLambda(26, this);
        userThemes.clickAction = new TrackedClickAction(this, "user_themes", userThemesHandler);
        PreferenceItem predefinedThemes = PreferencesUtils.addItem(category, userThemes, "predefined_themes");
        predefinedThemes.titleRes = R.string.pref_predefined_themes_title;
        predefinedThemes.summaryRes = R.string.pref_predefined_themes_summary;
        predefinedThemes.iconRes = R.drawable.ic_ip_act_brush;
        IndexedFunction predefinedThemesHandler = new IndexedFunction(22);
        predefinedThemes.clickAction = new TrackedClickAction(this, "predefined_themes", predefinedThemesHandler);
        PreferenceItem communityThemes = PreferencesUtils.addItem(category, predefinedThemes, "community_themes");
        communityThemes.titleRes = R.string.pref_community_themes_title;
        communityThemes.summaryRes = R.string.pref_community_themes_summary;
        communityThemes.iconRes = R.drawable.ic_ip_act_heart;
        IndexedCallback communityThemesHandler = new IndexedCallback(25, this);
        communityThemes.clickAction = new TrackedClickAction(this, "community_themes", communityThemesHandler);
        // addItem only adds the row handed to it, so the last chained row has to be added here or
        // it would be left out.
        category.add(communityThemes);
        PreferenceItem wallpapers = new PreferenceItem("wallpapers");
        wallpapers.titleRes = R.string.pref_wallpapers_title;
        wallpapers.iconRes = R.drawable.ic_ip_act_wallpaper;
        wallpapers.clickAction = new TrackedClickAction(this, "wallpapers", (item, event) -> {
            // The activity is started from the clicked view's context, not from the context
            // parameter, and the lambda returns true afterwards.
            event.view.getContext().startActivity(new Intent(event.view.getContext(), WallpaperCollectionActivity.class));
            return true;
        });
        category.add(wallpapers);
        // Build runs once all six rows are in; the same result is added to parent and returned.
        Preference built = category.build();
        parent.add(built);
        return built;
    }
}
