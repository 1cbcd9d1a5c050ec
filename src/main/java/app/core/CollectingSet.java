package app.core;

import java.util.LinkedHashSet;

/** An insertion-ordered set filled before CollectionHelpers.buildSet freezes it. */
public final class CollectingSet extends LinkedHashSet<Object> {
}
