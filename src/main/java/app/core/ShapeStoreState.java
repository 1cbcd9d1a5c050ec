package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;

/** The home feeds: widgets on the home screen and favorites. */
public final class ShapeStoreState implements FeedStore {
    public final Collection homeWidgets = new LinkedHashSet();
    public final Collection favorites = new LinkedHashSet();
}
