/*
 * Runs one TileClickHandler call per click, chosen by kind: 0 creates an event, 1 shows
 * appointments, 2 upgrades. Any other kind sets the adapter's expanded flag and then calls onMore.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The calendar buttons: 0 create an event, 1 show appointments, 2 upgrade, 3 more. */
public final class TileClickAction implements Function1 {
    public final WeatherTileAdapter adapter;
    public final int kind;

    public TileClickAction(WeatherTileAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        // The handler is read from the adapter on each click, so a handler swapped on the adapter
        // later is the one called.
        TileClickHandler handler = this.adapter.clickHandler;
        switch (this.kind) {
            case 0:
                handler.onCreateEvent();
                break;
            case 1:
                handler.onShowAppointments();
                break;
            case 2:
                handler.onUpgrade();
                break;
            // Kind 3 and any out-of-range kind both land here.
            default:
                this.adapter.expanded = true;
                handler.onMore();
                break;
        }
        return Unit.INSTANCE;
    }
}
