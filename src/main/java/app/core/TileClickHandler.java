package app.core;

/** What the calendar dialog's buttons open. */
public interface TileClickHandler {
    void onCreateEvent();

    void onShowAppointments();

    void onUpgrade();

    void onMore();
}
