package app.core;

import java.util.ArrayList;

/** The rows of a list, in order. */
public final class ItemBuilder extends ArrayList<AbstractItem> {}
