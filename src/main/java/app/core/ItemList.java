package app.core;

import java.util.List;

/** A list's current items. */
public interface ItemList {
    List<ListItem> items();
}
