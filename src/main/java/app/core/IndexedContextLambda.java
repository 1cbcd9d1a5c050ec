package app.core;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.WallpaperColorPalette;

/** Themes click (index 28): edits the current theme's colour in the theme colour grid, offering the wallpaper's colours (BackgroundTask 10). */
public final class IndexedContextLambda implements ClickAction {
    public final int index;
    public final SettingsActivity activity;

    public IndexedContextLambda(int index, SettingsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        WallpaperColorPalette palette = WallpaperPaletteLoader.currentPalette(this.activity);
        if (palette == null) {
            palette = new WallpaperColorPalette(BasePopup.resolveThemeColor(this.activity, android.R.attr.colorAccent), null, null);
        }
        PrefBuilder grid = new PrefBuilder(this.activity);
        new ThemeColorBlock(0, 3, palette, new ContextHolder(this.activity), new IconResource(R.drawable.ic_ip_act_check_circle)).invoke(grid);
        DialogBuilder.present(this.activity, (kotlin.jvm.functions.Function1<DialogBuilder, Object>) dialog -> {
            DialogBuilder.setPresenterTag(dialog, grid.key);
            dialog.setTitle(grid.title);
            dialog.setContentView(grid.layoutRes, (shown, continuation) -> grid.layoutBinder.invoke(((LauncherDialog) shown).customView));
            DialogBuilder.setPositive(dialog, this.activity.getText(R.string.button_close), null, false, false, null, null, 126);
            return kotlin.Unit.INSTANCE;
        });
        return false;
    }
}
