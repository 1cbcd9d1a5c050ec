/*
 * Binds the rows of the calendar dialog. Kind 0 shows an event's title and its start time in the
 * device time format, and a tap on it goes to the adapter's event listener. Any other kind shows a
 * day header's date as a locale-ordered weekday, day and month string.
 */
package app.core;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;

/** Kind 0 an event (title and time), kind 1 a day header (the date). */
public final class CalendarTileViewHolder extends TileViewHolder {
    public final WeatherTileAdapter adapter;
    public final int kind;

    public CalendarTileViewHolder(WeatherTileAdapter adapter, View itemView, int kind) {
        super(itemView);
        this.adapter = adapter;
        this.kind = kind;
        if (kind == 0) {
            // this.tile is read when the click happens, not when the listener is set.
            itemView.setOnClickListener(v -> adapter.eventListener.onEventClicked((CalendarEventItem) this.tile));
        }
    }

    @Override
    public void bind(Object tile) {
        super.bind(tile);
        TextView title = this.itemView.findViewById(R.id.tile_title);
        if (this.kind == 0) {
            CalendarEventItem event = (CalendarEventItem) tile;
            title.setText(event.title);
            ((TextView) this.itemView.findViewById(R.id.tile_subtitle)).setText(
                DateFormat.getTimeFormat(this.adapter.context).format(event.startTime));
        } else {
            // getBestDateTimePattern rearranges the weekday, day and full-month skeleton into the
            // order and separators used by the adapter's locale.
            title.setText(DateFormat.format(DateFormat.getBestDateTimePattern(this.adapter.locale, "EEEEdMMMM"),
                ((DayHeaderTile) tile).day));
        }
    }
}
