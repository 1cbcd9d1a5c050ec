package app.core;

import java.util.ArrayList;

/** The layers on screen, bottom first; mode is applied to the top layer. */
public final class ScreenStack {
    public final ArrayList<ScreenLayer> layers = new ArrayList<>();
    public int mode;

    public final ScreenLayer top() {
        return this.layers.isEmpty() ? null : this.layers.get(this.layers.size() - 1);
    }
}
