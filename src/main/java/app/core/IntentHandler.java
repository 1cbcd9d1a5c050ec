package app.core;

import android.content.Intent;

import java.util.ArrayList;

/** Applies an incoming intent to the launcher model. */
public final class IntentHandler {
    public final ArrayList<Intent> handled = new ArrayList<>();

    /** Records the intent as handled in the model's transaction and gives whether it was new. */
    public static Object handle(Intent intent, IntentHandler handler, TaskRegistry registry) {
        return !handler.handled.contains(intent) && handler.handled.add(intent);
    }
}
