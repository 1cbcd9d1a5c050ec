package app.core;

import java.util.Comparator;

/** Kind 12: strip items by time. */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((HourlyWeatherItem) first).time, ((HourlyWeatherItem) second).time);
    }
}
