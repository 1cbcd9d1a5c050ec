/*
 * A calendar tile that sorts by its time and inflates the horizontal recycler-view layout used for
 * the hourly strip.
 */
package app.core;

import dralalio.launcher.R;

/** The horizontal strip of hourly weather. */
public final class WeatherStripTile implements CalendarTile {
    public final long time;

    public WeatherStripTile(long time) {
        this.time = time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tile_recycler_view_horizontal;
    }

    @Override
    public TileSortKey getSortKey() {
        return new TileSortKey(this.time);
    }
}
