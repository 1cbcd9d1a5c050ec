package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A global-settings switch: stores the new state in pref (0 hide alphabet, 1 hide favorites labels, 2 dim wallpaper). */
public final class PrefToggleListener implements Function1<Object, Object> {
    public final GlobalSettingsController settings;
    public final int pref;

    public PrefToggleListener(GlobalSettingsController settings, int pref) {
        this.settings = settings;
        this.pref = pref;
    }

    @Override
    public Object invoke(Object checked) {
        BooleanPref target = this.pref == 0 ? this.settings.hideAlphabetPref
                : this.pref == 1 ? this.settings.hideFavoritesLabelsPref : this.settings.dimWallpaperPref;
        target.set(checked);
        return Unit.INSTANCE;
    }
}
