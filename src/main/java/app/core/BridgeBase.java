package app.core;

import java.util.ArrayList;
import java.util.List;

/** Maps values through a function and collects what accept submits. */
public abstract class BridgeBase {
    public final List<Payload> submitted = new ArrayList<>();

    public abstract Object apply(Object function, Object argument);

    public abstract void accept(Object o);

    public void submit(Payload payload) {
        this.submitted.add(payload);
    }
}
