package app.core;

/** An item standing for a group of items of another item. */
public interface GroupedItem {
    SearchItemBase getGroup();

    void setColumnCount(int columnCount);
}
