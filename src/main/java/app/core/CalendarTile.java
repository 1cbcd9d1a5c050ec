package app.core;

/** A row of the calendar dialog list: its layout (= view type) and where it sorts. */
public interface CalendarTile {
    int getLayoutId();

    TileSortKey getSortKey();
}
