/*
 * Receives the event tile that was tapped; CalendarTileViewHolder calls it when an event row is
 * clicked.
 */
package app.core;

public interface CalendarEventListener {
    void onEventClicked(CalendarEventItem event);
}
