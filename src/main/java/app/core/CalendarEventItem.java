/*
 * Holds one calendar event's id, title and start and end times as a list tile that uses the event
 * tile layout.
 */
package app.core;

import dralalio.launcher.R;

/** A calendar event tile. */
public final class CalendarEventItem implements CalendarTile {
    public final long id;
    public final String title;
    public final long startTime;
    public final long endTime;

    public CalendarEventItem(long id, String title, long startTime, long endTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_event;
    }

    @Override
    public TileSortKey getSortKey() {
        // Keyed on the event's start time, with 1 as the key's second argument.
        return new TileSortKey(this.startTime, 1);
    }
}
