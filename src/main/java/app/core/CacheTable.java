package app.core;

import java.util.HashMap;

/** Objects read in one scope, with the token of their last read. */
public final class CacheTable extends HashMap<Object, Integer> {
}
