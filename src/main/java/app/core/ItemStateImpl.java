package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class ItemStateImpl implements OptionsState {
    public final Collection favorites = new LinkedHashSet();
    public final Collection blacklist = new LinkedHashSet();
    public final Collection suggestions = new LinkedHashSet();
    public final Collection mostUsed = new LinkedHashSet();
    public final Collection mediaItems = new LinkedHashSet();
}
