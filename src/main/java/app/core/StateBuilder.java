package app.core;

import java.util.ArrayList;

/** Collects what a state does on entry and on exit. */
public final class StateBuilder {
    public final ArrayList<Object> enterActions = new ArrayList<>();
    public Object onExit;

    public final void onEnter(Object action) {
        this.enterActions.add(action);
    }
}
