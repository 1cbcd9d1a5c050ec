package app.core;

import java.util.ArrayList;

/** The web session bridge: events dispatched to the page, in order; closed once the page is gone. */
public final class SessionHandle {
    public final ArrayList<String> events = new ArrayList<>();
    public boolean closed;

    public final void dispatch(String event) {
        this.events.add(event);
    }
}
