package app.core;

import java.util.ArrayList;

/** A group of source infos; children are SourceLeaf or SourceGroup, or null when it has none. */
public final class SourceGroup {
    public final ArrayList children;

    public SourceGroup(ArrayList children) {
        this.children = children;
    }
}
