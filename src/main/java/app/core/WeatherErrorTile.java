package app.core;

import dralalio.launcher.R;

/** The "no weather" tile; a click runs retry with the clicked view. */
public final class WeatherErrorTile implements CalendarTile {
    public final long time;
    public final Callback retry;

    public WeatherErrorTile(long time, Callback retry) {
        this.time = time;
        this.retry = retry;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_weather_error;
    }

    @Override
    public TileSortKey getSortKey() {
        return new TileSortKey(this.time);
    }
}
