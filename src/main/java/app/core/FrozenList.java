package app.core;

import java.util.AbstractList;

/** Read-only list. */
public abstract class FrozenList extends AbstractList {
}
