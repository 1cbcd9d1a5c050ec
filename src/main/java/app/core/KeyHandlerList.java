package app.core;

import java.util.ArrayList;

/** A list being built. */
public final class KeyHandlerList extends ArrayList {
}
