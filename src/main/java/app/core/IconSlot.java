package app.core;

/**
 * Something a dialog's positive button can ask for (a permission request); the weather settings'
 * location sources and the refresh of what shows the weather.
 */
public interface IconSlot {
    Selection<LocationSource> locationSources();

    void refreshAll();
}
