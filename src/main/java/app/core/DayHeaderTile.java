/*
 * A calendar list tile that heads one day. The constructor truncates the given time to its day.
 * Equality, hash and sort key all use only that day value, so one header stands for each day.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import java.util.Calendar;

/** The header of a day (one per day: equal when on the same day), with its forecast when known. */
public final class DayHeaderTile implements CalendarTile {
    public final WeatherTileAdapter adapter;
    public final long day;
    public final DailyWeatherDataPoint weather;

    public DayHeaderTile(WeatherTileAdapter adapter, long time, DailyWeatherDataPoint weather) {
        this.adapter = adapter;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Two times on the same day, such as 09:00 and 21:30, end up with the same day value here.
        CalendarDays.truncateToDay(calendar);
        this.day = calendar.getTimeInMillis();
        this.weather = weather;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_header;
    }

    @Override
    public TileSortKey getSortKey() {
        // The key pairs the truncated day with -1, which is below any non-negative index a tile of
        // the same day could carry.
        return new TileSortKey(this.day, -1);
    }

    @Override
    public boolean equals(Object other) {
        // Weather and adapter are left out of equality, so a header with a fresh forecast equals
        // the old header for that day.
        return other instanceof DayHeaderTile && ((DayHeaderTile) other).day == this.day;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.day);
    }
}
