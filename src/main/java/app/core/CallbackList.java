package app.core;

import java.util.ArrayList;

/** Registered callbacks in the order they were added. */
public final class CallbackList {
    public final ArrayList items = new ArrayList();
}
