/*
 * Click listener that clears the stored icon pack from the picker's shared preferences.
 */
package app.core;

import android.view.View;

/** Picks the default icons (type 6): the stored pack is removed. */
public final class DefaultOptionAction implements View.OnClickListener {
    public final PickerContext launcher;
    public final Object extra;
    public final int type;

    public DefaultOptionAction(PickerContext launcher, Object extra, int type) {
        this.launcher = launcher;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // apply writes in the background, so readers in this process see the removal at once while
        // the disk write may lag.
        this.launcher.sharedPrefs.edit().remove(PickerContext.KEY_ICON_PACK).apply();
    }
}
