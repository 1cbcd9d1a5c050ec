package app.core;

import kotlin.jvm.functions.Function2;

/** Kind 6: a click on the weather error tile runs its retry with the view. */
public final class TileListener implements Function2 {
    public final int kind;

    public TileListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tile, Object view) {
        return ((WeatherErrorTile) tile).retry.invoke(view);
    }
}
