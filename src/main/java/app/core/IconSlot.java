package app.core;

/** The weather settings' location sources and the refresh of what shows the weather. */
public interface IconSlot {
    Selection<LocationSource> locationSources();

    void refreshAll();
}
